/*
 * Declares MenuView and MenuItemView, both classes without any members.
 */
package app.ui.feature.screen.menu.view

class MenuView

class MenuItemView
