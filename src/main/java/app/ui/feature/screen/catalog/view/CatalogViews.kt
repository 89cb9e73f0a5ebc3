/*
 * Declares CatalogView and CatalogItemView, both classes without any members.
 */
package app.ui.feature.screen.catalog.view

class CatalogView

class CatalogItemView
