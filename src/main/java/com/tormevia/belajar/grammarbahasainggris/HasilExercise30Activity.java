/*
 * Inherited score display; QuizTest expects Latihan30Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise30Activity extends HasilExercise1Activity {
}
