/*
 * Declares FeedbackView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.feedback

class FeedbackView
