/*
 * Declares CartView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.cart

class CartView
