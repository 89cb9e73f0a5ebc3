/*
 * Declares ProductView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.product.view

class ProductView
