/*
 * Declares the server's HTTP endpoints as a Retrofit interface; ApiClient turns it into both
 * apiService and webApiService, so every relative path here is resolved against the base URL of
 * whichever instance makes the call. Each method returns an unstarted Call, which the caller must
 * execute or enqueue. Query strings written into a path are kept, and the @Query parameters are
 * appended after them; a null @Query or @Header value is left out of the request. JSON bodies pass
 * through the Gson converter from ApiClient.createGson, so its custom type adapters shape what is
 * sent and read.
 */
package app.network.api

import com.norneno.data.dto.address.Address
import com.norneno.data.ws.response.AboutResponse
import com.norneno.data.ws.response.AddressesResponse
import com.norneno.data.ws.response.AuthResponse
import com.norneno.data.ws.response.BranchDataResponse
import com.norneno.data.ws.response.CheckOffersReuseResponse
import com.norneno.data.ws.response.ClientBonusesResponse
import com.norneno.data.ws.response.ClientResponse
import com.norneno.data.ws.response.DocumentsResponse
import com.norneno.data.ws.response.FavoriteResponse
import com.norneno.data.ws.response.FeedBackResponse
import com.norneno.data.ws.response.GetPromoOfferResponse
import com.norneno.data.ws.response.LocationsResponse
import com.norneno.data.ws.response.NewCandidateResponse
import com.norneno.data.ws.response.NotificationResponse
import com.norneno.data.ws.response.OrderFeedBackResponse
import com.norneno.data.ws.response.OrderHistoryResponse
import com.norneno.data.ws.response.OrderLocationResponse
import com.norneno.data.ws.response.SendAddressResponse
import com.norneno.data.ws.response.SendFeedBackResponse
import com.norneno.data.ws.response.SendOrderResponse
import com.norneno.data.ws.response.SendStaticResponse
import com.norneno.data.ws.response.SendWebOrderResponse
import com.norneno.data.ws.response.SettingsResponse
import com.norneno.data.ws.response.SuccessResponse
import com.norneno.data.ws.response.TimeResponse
import com.norneno.data.ws.response.TranslateResponse
import com.norneno.data.ws.response.UnregisterAppResponse
import com.norneno.data.ws.response.UpdateFavoriteResponse
import com.norneno.data.ws.response.VacanciesResponse
import com.norneno.data.ws.response.VersionAppResponse
import com.google.gson.JsonObject

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    @GET("firm/application?action=about")
    fun getDocuments(): Call<DocumentsResponse>

    /**
     * The timestamp is sent as given; nothing here computes or checks it.
     */
    @GET("firm/locations/")
    fun getLocations(
        @Query("timestamp") timestamp: Long,
    ): Call<LocationsResponse>

    @GET("firm/about/")
    fun getAbout(
        @Query("timestamp") timestamp: Long,
        @Query("district_id") districtId: Int,
    ): Call<AboutResponse>

    @GET("firm/branch/")
    fun getBranchData(
        @Query("timestamp") timestamp: Long,
        @Query("district_id") districtId: Int,
    ): Call<BranchDataResponse>

    @GET("client/?action=info")
    fun getClientInfo(
        @Query("timestamp") timestamp: Long,
    ): Call<ClientResponse>

    @GET("firm/application/?action=time_synchronization")
    fun synchronizeTime(
        @Query("timestamp") timestamp: Long,
    ): Call<TimeResponse>

    /**
     * The body is written by the Gson converter as given. The Content-Type header defaults to
     * application/json, the caller can override it, and passing null drops it. updateClient posts
     * to the same path but reads a ClientResponse instead.
     */
    @POST("client/")
    fun signIn(
        @Body jsonObject: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ) : Call<AuthResponse>

    /**
     * A null lastReceiveId omits last_receive_id, so the request then carries only limit.
     */
    @GET("client/history_orders/")
    fun getOrderHistory(
        @Query("limit") limit: Int,
        @Query("last_receive_id") lastReceiveId: String?,
    ) : Call<OrderHistoryResponse>

    @GET("firm/special_offers/?action=check_first_purchase_exist")
    fun checkFirstPurchaseExist(): Call<SuccessResponse>

    @GET("firm/feedback/?action=orders")
    fun getOrderFeedbacks(): Call<OrderFeedBackResponse>

    @GET("client/addresses/")
    fun getAddresses(
        @Query("timestamp") timestamp: Long,
        @Query("city_id") cityId: Int,
    ): Call<AddressesResponse>

    @GET("client/history_orders/?action=location")
    fun getOrderLocation(
        @Query("order_id") orderId: String,
    ): Call<OrderLocationResponse>

    /**
     * Text fields travel as query parameters and only the photo is a multipart part; a null photo
     * leaves the body without that part. sendFeedBack targets the same action with GET and no
     * photo.
     */
    @Multipart
    @POST("firm/feedback/?action=new")
    fun sendFeedBackWithPhoto(
        @Query("text") text: String,
        @Query("status") status: String,
        @Query("order_id") orderId: String,
        @Part photo: MultipartBody.Part?,
    ): Call<SendFeedBackResponse>

    @GET("firm/feedback/?action=new")
    fun sendFeedBack(
        @Query("text") text: String,
        @Query("status") status: String,
        @Query("order_id") orderId: String,
    ): Call<SendFeedBackResponse>

    /**
     * Paging uses limit with an optional lastReceiveId, which is omitted when null; type and
     * timestamp are always sent.
     */
    @GET(value = "firm/feedback/")
    fun getFeedBack(
        @Query("limit") limit: Int,
        @Query("last_receive_id") lastReceiveId: String?,
        @Query("timestamp") timestamp: Long,
        @Query("type") type: String
    ): Call<FeedBackResponse>

    @GET("firm/vacancies")
    fun getVacancies(
        @Query("timestamp") timestamp: Long,
    ): Call<VacanciesResponse>

    /**
     * Only email and message may be null, and then they are omitted. Every other field, including
     * each messenger handle, is always sent, so a caller without a value must still pass a string.
     * The image is the sole multipart part.
     */
    @Multipart
    @POST("firm/vacancies/?action=new_candidate")
    fun sendNewCandidate(
        @Query("vacancy_id") vacancyId: String,
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("email") email: String?,
        @Query("message") message: String?,
        @Query("messenger_telegram") messengerTelegram: String,
        @Query("messenger_whatsapp") messengerWhatsApp: String,
        @Query("messenger_viber") messengerViber: String,
        @Query("messenger_facebook") messengerFacebook: String,
        @Query("date_of_birth") dateOfBirth: String,
        @Query("gender") gender: String,
        @Query("education") education: String,
        @Part image: MultipartBody.Part?,
    ): Call<NewCandidateResponse>

    @POST("firm/special_offers/?action=check_reuse_offers")
    fun checkOffersReuse(
        @Body jsonObject: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ): Call<CheckOffersReuseResponse>

    @GET("firm/special_offers/?action=check_birthday")
    fun checkBirthday(): Call<SuccessResponse>

    @GET("firm/application/?action=unregistration")
    fun unregisterApp(): Call<UnregisterAppResponse>

    /**
     * Both version strings are sent as query parameters exactly as the caller formats them.
     */
    @GET("firm/application/?action=version")
    fun getVersionApp(
        @Query("current_version_os") currentVersionOs: String,
        @Query("current_version_app") currentVersionApp: String,
    ): Call<VersionAppResponse>

    @GET("firm/application/?action=registration")
    fun registerApp(
        @Query("token") token: String,
    ): Call<SendStaticResponse>

    @GET("firm/application/?action=settings")
    fun getSettings(
        @Query("timestamp") timestamp: Long,
    ): Call<SettingsResponse>

    /**
     * Like the other JsonObject posts, the body is built by the caller; this interface does not
     * shape its fields.
     */
    @POST("client/favorite_items/")
    fun updateFavoriteItems(
        @Body jsonObject: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ): Call<UpdateFavoriteResponse>

    @POST("firm/order/")
    fun sendOrder(
        @Body jsonObject: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ): Call<SendOrderResponse>

    /**
     * checkTransaction posts to the same payment/ path and reads the same response type; only the
     * body the caller builds tells the two apart.
     */
    @POST("payment/")
    fun sendWebOrder(
        @Body jsonObject: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ): Call<SendWebOrderResponse>

    @GET("firm/notifications/")
    fun getNotifications(
        @Query("timestamp") timestamp: Long,
        @Query("last_receive_id") lastReceiveId: String?,
        @Query("limit") limit: Int,
    ): Call<NotificationResponse>

    @POST("client/?action=download")
    fun clientDownload(
        @Body jsonObject: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ): Call<SuccessResponse>

    @POST("client/")
    fun updateClient(
        @Body jsonObject: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ): Call<ClientResponse>

    @GET("client/address/")
    fun getAddress(
        @Query("address_id") addressId: Int
    ): Call<SendAddressResponse>

    /**
     * Unlike the JsonObject posts, the content type is fixed by a static header, and the Address
     * object is serialized by the Gson converter.
     */
    @Headers("Content-Type: application/json")
    @POST("client/address/")
    fun addAddress(
        @Body address: Address?
    ): Call<SendAddressResponse>

    /**
     * Deletion is a POST carrying only address_id in the query string, with no body parameter.
     */
    @POST("client/address/?action=delete")
    fun deleteAddress(
        @Query("address_id") addressId: Int
    ): Call<SendAddressResponse>

    @POST("client/?action=reset_password")
    fun resetPassword(
        @Body jsonObject: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ): Call<SuccessResponse>

    /**
     * Sends no parameters or body; the action in the query string alone selects the operation, as
     * with signOut and unregisterApp.
     */
    @POST("client/?action=delete")
    fun deleteClient(): Call<SuccessResponse>

    @POST("payment/")
    fun checkTransaction(
        @Body jsonObject: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ): Call<SendWebOrderResponse>

    @POST("firm/special_offers/?action=get_promo_code")
    fun getPromoOffer(
        @Body promoJson: JsonObject?,
        @Header("Content-Type") contentType: String? = "application/json"
    ): Call<GetPromoOfferResponse>

    /**
     * fileId comes before timestamp and has a default, so a caller that omits it must name
     * timestamp, as in getTranslations(timestamp = t).
     */
    @GET("firm/application/?action=translate")
    fun getTranslations(
        @Query("file_id") fileId: String = "30",
        @Query("timestamp") timestamp: Long,
    ): Call<TranslateResponse>

    @POST("client/?action=sign_out")
    fun signOut(): Call<ClientResponse>

    @GET("client/favorite_items")
    fun getFavoriteItems(): Call<FavoriteResponse>

    /**
     * Unlike the other paged reads, lastReceiveId is non-null here, so last_receive_id is always
     * sent.
     */
    @GET("client/?action=bonuses")
    fun getClientBonuses(
        @Query("limit") limit: Int,
        @Query("last_receive_id") lastReceiveId: String,
        @Query("timestamp") timestamp: Long,
    ): Call<ClientBonusesResponse>
}
