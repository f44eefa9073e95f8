/*
 * Uploads the current log file to S3 with the AWS SDK's TransferUtility, using Cognito credentials
 * in us-east-1. The target is LOG_BUCKET, then "ELECTIONS", then the mobile number stored in
 * shared preferences. The outcome reaches the AmazonUploadComplete listener later: "1" when the
 * transfer completes, "0" on a transfer error or when no log file is found. PushContentsToS3
 * returns "0" on both of its return paths, so callers must rely on the callback rather than the
 * return value.
 */
package bif.com.iycelectionsdemo.amazon;

import android.content.Context;

import bif.com.iycelectionsdemo.global.GlobalFunctions;
import bif.com.iycelectionsdemo.global.GlobalVariables;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;

public class AmazonSync_Class {
    CognitoCachingCredentialsProvider cognitoProvider;
    /**
     * For a stored mobile number M, the upload target becomes "with.iyc/TEST/ELECTIONS/M".
     */
    public static final String LOG_BUCKET = "with.iyc/TEST/";
    /**
     * This field is replaced on each call and the transfer listener reads it, so callbacks from an
     * earlier upload that is still running reach the most recent listener.
     */
    AmazonUploadComplete mCallbackListenerUpdate;

    public String PushContentsToS3(AmazonUploadComplete mParentListener, final Context mAppContext) {

        cognitoProvider = new CognitoCachingCredentialsProvider(mAppContext, "",
                "",
                "",
                "",
                Regions.US_EAST_1);

        mCallbackListenerUpdate = mParentListener;
        // Never changed below.
        String mIsCompleted = "0";
        File file = globalFunctions.GetCurrentLogFileFullPath(mAppContext);
        String mMainFileName = null;
        try {
            // If no file is found, getName throws; that is reported as "0" and nothing is sent.
            mMainFileName = file.getName();
        } catch (Exception e) {
            mCallbackListenerUpdate.OnUploadComplete("0", "");
            return mIsCompleted;
        }
        AmazonS3Client s3Client = new AmazonS3Client(cognitoProvider);
        String mUserMobile = GlobalFunctions.getSharedPreferenceString(mAppContext, GlobalVariables.SHARED_PREFERENCE_ARO_MOBILE);
        TransferUtility transferUtility = new TransferUtility(s3Client, mAppContext);
        // The transfer runs in the background, so this method returns before the upload ends.
        final TransferObserver observer = transferUtility.upload(LOG_BUCKET + "ELECTIONS" + "/" + mUserMobile,
                mMainFileName,
                file, CannedAccessControlList.Private);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // The check reads the observer's current state rather than the state argument.
                if (TransferState.COMPLETED.equals(observer.getState())) {
                    mCallbackListenerUpdate.OnUploadComplete("1", "");
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                mCallbackListenerUpdate.OnUploadComplete("0", "");
            }
        });
        return mIsCompleted;
    }

    /**
     * Static and shared by all instances; used to find the log file.
     */
    static GlobalFunctions globalFunctions = new GlobalFunctions();
    static GlobalVariables globalVariables = new GlobalVariables();


    public void transferObserverListener(TransferObserver transferObserver) {

    }
}
