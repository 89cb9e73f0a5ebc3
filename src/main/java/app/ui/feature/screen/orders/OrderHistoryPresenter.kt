package app.ui.feature.screen.orders

/** История заказов; [needsRefresh]: при следующем открытии список загружается с сервера заново */
object OrderHistoryPresenter {
    var needsRefresh = false
        private set

    fun setNeedsRefresh(value: Boolean) {
        needsRefresh = value
    }
}
