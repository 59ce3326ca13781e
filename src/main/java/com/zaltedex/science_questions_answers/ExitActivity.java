/*
 * Shows the exit prompt and wires its "no" and "yes" views to ExitCancelListener and
 * ExitConfirmListener. A back press here finishes every activity in the task. The activity is
 * reached from MainActivity's back press, which starts it in a cleared task.
 */
package com.zaltedex.science_questions_answers;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c6.am;
import c6.bm;

import app.core.AppHelper;
import app.core.ExitCancelListener;
import app.core.ExitConfirmListener;

public class ExitActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        this.finishAffinity();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit);
        // Constructed only for what its constructor does, since the instance is not kept.
        new AppHelper(this);
        TextView no = findViewById(R.id.no);
        TextView yes = findViewById(R.id.yes);
        no.setOnClickListener(new ExitCancelListener(this));
        yes.setOnClickListener(new ExitConfirmListener(this));
        am adRequest = new am();
        adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bm requestnew = new bm(adRequest);

    }
}
