/*
 * Package-private and final, so only classes in this package can call b.
 */
package com.zaltedex.science_questions_answers.alerts;

/**
 * Called by VideoFullActivity on back, just before it finishes. Nothing that it should do is
 * visible from its caller, so it does nothing.
 */
final class v {
    static void b() {
    }
}
