package com.tormevia.belajar.grammarbahasainggris;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Result screen of an exercise: shows the score that the quiz passed as a string under
 * MESSAGE_KEY. HasilExercise5Activity to HasilExercise30Activity are the same screen.
 */
public class HasilExercise1Activity extends AppCompatActivity {
    TextView hasil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise);

        hasil = findViewById(R.id.hasil);
        hasil.setText(getIntent().getStringExtra(LatihanSatuActivity.MESSAGE_KEY));
    }
}
