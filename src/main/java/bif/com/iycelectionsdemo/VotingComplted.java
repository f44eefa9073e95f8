/*
 * Thank-you screen that ends a voter's session; its next-voter button goes back to check-in and
 * finishes itself.
 */
package bif.com.iycelectionsdemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Ends a voter's session and leads back to check-in for the next voter.
 */
public class VotingComplted extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voting_complted);
        findViewById(R.id.button_next_voter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VotingComplted.this, MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity, so sessions do
                // not pile up on the back stack.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
    }
}
