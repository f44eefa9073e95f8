/*
 * Receives an upload's outcome, given as a status string and a message.
 */
package bif.com.iycelectionsdemo.amazon;

public interface AmazonUploadComplete {
    void OnUploadComplete(String mStatus, String mMessage);
}
