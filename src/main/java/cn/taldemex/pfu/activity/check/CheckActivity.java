/*
 * Screen that only inflates the activity_check layout when created and has no other behavior.
 */
package cn.taldemex.pfu.activity.check;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.taldemex.pfu.R;

public class CheckActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
    }
}
