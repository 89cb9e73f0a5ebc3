/*
 * Declares WalletView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.wallet.view

class WalletView
