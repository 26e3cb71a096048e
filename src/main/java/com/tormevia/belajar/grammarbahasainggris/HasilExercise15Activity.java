/*
 * Inherited score display; QuizTest expects Latihan15Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise15Activity extends HasilExercise1Activity {
}
