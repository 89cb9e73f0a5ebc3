/*
 * Declares DeliveryView, DeliveryOptionView and DeliveryFormView, all classes without members.
 */
package app.ui.feature.screen.delivery.view

class DeliveryView

class DeliveryOptionView

class DeliveryFormView
