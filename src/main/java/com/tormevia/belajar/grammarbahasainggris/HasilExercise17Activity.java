/*
 * Inherited score display; QuizTest expects Latihan17Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise17Activity extends HasilExercise1Activity {
}
