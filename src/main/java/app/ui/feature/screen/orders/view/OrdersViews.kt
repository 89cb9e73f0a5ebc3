/*
 * Declares OrderHistoryView and OrderDetailsView, both classes without any members.
 */
package app.ui.feature.screen.orders.view

class OrderHistoryView

class OrderDetailsView
