/*
 * Declares ReviewView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.review.view

class ReviewView
