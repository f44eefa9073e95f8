/*
 * Stand-in for Amazon's Cognito, STS and S3 services, which can't be reached here. It runs on
 * 127.0.0.1:443 over HTTPS with the key that make-key.sh generates; the JVM reaches it through
 * the hosts file beside it. Sign-in calls get plain answers; S3 PUTs are stored for real under
 * the bucket path and key with the canned ACL asked for, answered with the ETag of the body's MD5.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AwsStandIn {
    private final HttpsServer server;
    private final File storeRoot;
    private final java.util.Map<File, String> acls = new java.util.concurrent.ConcurrentHashMap<>();

    public AwsStandIn(File storeRoot) throws Exception {
        this.storeRoot = storeRoot;
        char[] password = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored object at bucket path and key, as S3 would keep it. */
    public File stored(String bucketPath, String key) {
        return new File(new File(storeRoot, bucketPath), key);
    }

    /** The canned ACL that the stored object was put with, or null if none was asked for. */
    public String acl(String bucketPath, String key) {
        return acls.get(stored(bucketPath, key));
    }

    private void handle(HttpExchange ex) throws java.io.IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        byte[] body = readAll(ex.getRequestBody());
        String target = String.valueOf(ex.getRequestHeaders().getFirst("X-Amz-Target"));
        if (host.startsWith("cognito-identity.") && target.endsWith(".GetId")) {
            reply(ex, 200, "application/x-amz-json-1.1", "{\"IdentityId\":\"us-east-1:standin\"}");
        } else if (host.startsWith("cognito-identity.") && target.endsWith(".GetOpenIdToken")) {
            reply(ex, 200, "application/x-amz-json-1.1", "{\"IdentityId\":\"us-east-1:standin\",\"Token\":\"standin-token\"}");
        } else if (host.startsWith("sts.")) {
            String expiry = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now().plusSeconds(3600));
            reply(ex, 200, "text/xml", "<AssumeRoleWithWebIdentityResponse><AssumeRoleWithWebIdentityResult><Credentials>"
                    + "<AccessKeyId>STANDIN</AccessKeyId><SecretAccessKey>standin</SecretAccessKey>"
                    + "<SessionToken>standin</SessionToken><Expiration>" + expiry + "</Expiration>"
                    + "</Credentials></AssumeRoleWithWebIdentityResult></AssumeRoleWithWebIdentityResponse>");
        } else if (host.startsWith("s3") && "PUT".equals(ex.getRequestMethod())) {
            File targetFile = new File(storeRoot, ex.getRequestURI().getPath());
            targetFile.getParentFile().mkdirs();
            Files.write(targetFile.toPath(), body);
            String acl = ex.getRequestHeaders().getFirst("x-amz-acl");
            if (acl != null) acls.put(targetFile, acl);
            ex.getResponseHeaders().add("ETag", "\"" + md5Hex(body) + "\"");
            reply(ex, 200, "text/plain", "");
        } else if (host.startsWith("s3") && "HEAD".equals(ex.getRequestMethod())) {
            // A HEAD request always gets 200 in this stub, even for a key that was never stored.
            // Real S3 answers 404 for a missing object.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        } else {
            // GET and every other request fall through to 404 here, whereas S3 would return a
            // stored object to a GET.
            reply(ex, 404, "text/plain", "not served by the stand-in: " + ex.getRequestMethod() + " " + host + ex.getRequestURI());
        }
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws java.io.IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
