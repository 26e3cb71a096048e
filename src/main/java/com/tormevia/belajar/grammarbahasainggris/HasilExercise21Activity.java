/*
 * Inherited score display; QuizTest expects Latihan21Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise21Activity extends HasilExercise1Activity {
}
