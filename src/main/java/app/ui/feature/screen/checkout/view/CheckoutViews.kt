/*
 * Declares CheckoutView and CheckoutSummaryView, both classes without any members.
 */
package app.ui.feature.screen.checkout.view

class CheckoutView

class CheckoutSummaryView
