/*
 * Inherited score display; QuizTest expects Latihan13Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise13Activity extends HasilExercise1Activity {
}
