/*
 * Declares AddressView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.address.view

class AddressView
