#!/usr/bin/env bash
# Makes the AWS stand-in's self-signed key once a build; the tests' JVM trusts it too.
set -eu
dir=$1
[ -f "$dir/standin.p12" ] && exit 0
mkdir -p "$dir"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
  -keystore "$dir/standin.p12" -storepass standin -keypass standin -dname CN=localhost \
  -ext SAN=dns:localhost,dns:cognito-identity.us-east-1.amazonaws.com,dns:sts.amazonaws.com,dns:s3.amazonaws.com,dns:s3-us-west-1.amazonaws.com,ip:127.0.0.1
