/*
 * Inherited score display; QuizTest expects Latihan09Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise9Activity extends HasilExercise1Activity {
}
