/*
 * Inherited score display; QuizTest expects Latihan05Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise5Activity extends HasilExercise1Activity {
}
