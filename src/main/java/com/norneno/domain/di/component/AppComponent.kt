/*
 * Declares the Dagger component that joins AppModule and RepositoryModule into one graph and fills
 * objects the app already created. A caller passes an existing object to one of the inject
 * methods, and the component sets that object's @Inject members from the graph; nothing is
 * returned. The component carries the @Singleton scope, so each singleton binding lives as long as
 * one component instance. All targets injected through the same instance share those objects,
 * while a second component would build its own copies. AppModule needs constructor arguments, so
 * it must be handed to the component builder, while RepositoryModule can be created without any.
 */
package com.norneno.domain.di.component

import com.norneno.domain.App
import com.norneno.domain.di.module.AppModule
import com.norneno.domain.di.module.RepositoryModule
import com.norneno.domain.notification.NotificationView
import com.norneno.presentation.feature.aboutApp.AboutAppView
import com.norneno.presentation.feature.history.location.LocationHistoryView
import com.norneno.presentation.feature.locations.view.LocationView
import com.norneno.presentation.feature.main.activity.MainActivity
import com.norneno.presentation.feature.personalinfo.view.ProcessOrderView
import com.norneno.presentation.feature.pickup.PickupView
import com.norneno.presentation.feature.widget.TimeOrderAppWidget
import app.payment.checkout.PaymentController
import app.ui.feature.screen.login.view.LoginView
import app.ui.feature.screen.cart.CartView
import app.ui.feature.screen.checkout.view.CheckoutSummaryView
import app.ui.feature.screen.checkout.view.CheckoutView
import app.ui.feature.screen.menu.view.MenuItemView
import app.ui.feature.screen.menu.view.MenuView
import app.ui.feature.screen.registration.view.RegistrationView
import app.ui.feature.screen.address.view.AddressView
import app.ui.feature.screen.order.OrderView
import app.ui.feature.screen.feedback.FeedbackView
import app.ui.feature.screen.product.view.ProductView
import app.ui.feature.screen.orders.view.OrderDetailsView
import app.ui.feature.screen.orders.view.OrderHistoryView
import app.ui.feature.screen.catalog.view.CatalogItemView
import app.ui.feature.screen.catalog.view.CatalogView
import app.ui.feature.screen.profile.view.ProfileView
import app.ui.feature.screen.reservation.view.ReservationView
import app.ui.feature.screen.settings.view.SettingsView
import app.ui.feature.screen.review.view.ReviewView
import app.ui.feature.screen.map.view.MapView
import app.ui.feature.screen.delivery.view.DeliveryFormView
import app.ui.feature.screen.delivery.view.DeliveryOptionView
import app.ui.feature.screen.delivery.view.DeliveryView
import app.ui.feature.screen.wallet.view.WalletView
import dagger.Component
import javax.inject.Singleton

/**
 * Интерфейс компонента дагер
 * Используется для связи между Application, Modules и Views
 * Вызовы инджектов используется для создания во View ссылок на captured bean
 */
@Singleton
@Component(modules = [AppModule::class, RepositoryModule::class])
interface AppComponent {
    fun injectCheckoutView(checkout: CheckoutView)
    fun injectLocationView(locationView: LocationView)
    fun injectDeliveryView(delivery: DeliveryView)
    fun injectProfileView(profileView: ProfileView)
    fun injectAboutApp(aboutAppView: AboutAppView)
    fun injectPickup(pickupView: PickupView)
    fun injectMapView(mapView: MapView)
    fun injectLocationHistory(locationHistoryView: LocationHistoryView)
    fun injectCartView(cartView: CartView)
    fun injectReviewView(reviewView: ReviewView)
    fun injectSettingsView(settingsView: SettingsView)
    fun injectOrderHistoryView(orderHistoryView: OrderHistoryView)
    /**
     * Objects that are not screens, such as this widget, App, MainActivity and PaymentController,
     * are filled the same way. They share singleton instances with the views only when the same
     * component instance injects them.
     */
    fun injectTimeOrderAppWidget(timeOrderAppWidget: TimeOrderAppWidget)
    fun injectNotificationView(notificationView: NotificationView)
    fun injectDeliveryOptionView(deliveryOptionView: DeliveryOptionView)
    fun injectCheckoutSummaryView(checkoutSummaryView: CheckoutSummaryView)
    fun injectDeliveryFormView(deliveryFormView: DeliveryFormView)
    fun injectMenuView(menuView: MenuView)
    fun injectProcessOrderView(processOrderView: ProcessOrderView)
    fun injectMenuItemView(menuItemView: MenuItemView)
    fun injectCatalogView(catalogView: CatalogView)
    fun injectCatalogItemView(catalogItemView: CatalogItemView)
    fun injectProductView(productView: ProductView)
    fun injectOrderView(orderView: OrderView)
    fun injectAddressView(addressView: AddressView)
    /**
     * Any Basket injected here, as in every other target, is the very object that was given to
     * AppModule's constructor.
     */
    fun injectApp(app: App)
    fun injectLoginView(loginView: LoginView)
    fun injectRegistrationView(registrationView: RegistrationView)
    fun injectOrderDetailsView(orderDetailsView: OrderDetailsView)
    fun injectMainActivity(mainActivity: MainActivity)
    fun injectWalletView(walletView: WalletView)
    fun injectPaymentController(paymentController: PaymentController)
    fun injectReservationView(reservationView: ReservationView)
    fun injectFeedbackView(feedbackView: FeedbackView)
}
