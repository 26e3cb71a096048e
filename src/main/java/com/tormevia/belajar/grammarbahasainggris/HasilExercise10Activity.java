/*
 * Inherited score display; QuizTest expects Latihan10Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise10Activity extends HasilExercise1Activity {
}
