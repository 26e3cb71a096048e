/*
 * Inherited score display; QuizTest expects Latihan08Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise8Activity extends HasilExercise1Activity {
}
