/*
 * Declares Retrofit HTTP endpoints on several ASMX web services, each returning a Call that the
 * caller must execute or enqueue before any request is sent. Inputs travel as query strings, form
 * fields or multipart parts, and several endpoints carry their data as one XML string. Results
 * arrive as raw ResponseBody, plain String or model classes, so String and model results depend on
 * the converters registered on the Retrofit instance that creates this interface.
 */
package app.network;

import in.nic.bhopal.koushalam2.model.LatestUploadResponse;
import in.nic.bhopal.koushalam2.model.ViewMeetingResponse;
import in.nic.bhopal.koushalam2.model.inventory.TradeDetails;
import in.nic.bhopal.koushalam2.model.inventory.TradeEmpWiseInventory;
import in.nic.bhopal.koushalam2.model.inventory.itemDetails;
import in.nic.bhopal.koushalam2.model.model.CivilWorkDetails;
import in.nic.bhopal.koushalam2.model.model.CivilWorkNotDetails;
import in.nic.bhopal.koushalam2.model.model.Login;
import in.nic.bhopal.koushalam2.model.model.WorkGeoTagPhotoByWorkID;
import in.nic.bhopal.koushalam2.model.model.WorkStatus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public interface ApiService {
    /**
     * The XML string is sent URL-encoded in the query, and the reply is left as an unparsed
     * ResponseBody for the caller to read and close.
     */
    @GET("WebServices/MobileService.asmx/RegisterAttendance")
    Call<ResponseBody> registerAttendance(@Query("XMLString") String xmlString);

    @GET("WebServices/MobileService.asmx/GetTrades")
    Call<String> getTrades(@Query("InstituteID") String instituteId, @Query("Affilationtype") String affilationtype, @Query("TradeType") String tradeType);

    /**
     * The district is passed as an int, while both dates are free-form strings whose format this
     * declaration does not check.
     */
    @GET("WebServices/DSCM.asmx/Get_DSCM_Details")
    Call<ViewMeetingResponse> Get_DSCM_Details(@Query("DistrictId") int districtId, @Query("From_Date") String fromDate, @Query("To_Date") String toDate);

    @GET("WebServices/MobileService.asmx/GetSubject")
    Call<String> getSubject(@Query("tradeid") String tradeid, @Query("SemID") int semId);

    @GET("WebServices/Inventory_Item_Geotag_Img.asmx/ItemDetailsbyId")
    Call<itemDetails> getItemDetailsById(@Query("GenerateId") String GenerateId, @Query("UserId") String UserId);

    @GET("WebServices/Inventory_Item_Geotag_Img.asmx/FillDDLTradebyemployeeid")
    Call<TradeDetails> getTradesByEmployeeId(@Query("EmployeeID") int EmployeeID);


    /**
     * The three ids go into the query as InsId, EmployeeID and TradeID, in that order.
     */
    @GET("WebServices/Inventory_Item_Geotag_Img.asmx/Trade_Emp_WiseInventoryList")
    Call<TradeEmpWiseInventory> getTradeEmpWiseInventory(
            @Query("InsId") int insId,
            @Query("EmployeeID") int employeeID,
            @Query("TradeID") int tradeID);




    @GET("WebServices/MobileAppCivilWork.asmx/GetCivilWorkDetails")
    Call<CivilWorkDetails> GetCivilWorkDetails(@Query("Zoneid") int Zoneid, @Query("DistrictID") int DistrictID, @Query("userid") int
            userid, @Query("Insid") int Insid);

    /**
     * Takes no parameters, so every call requests the same status list.
     */
    @GET("WebServices/MobileAppCivilWork.asmx/GetWorkStatus")
    Call<WorkStatus> GetWorkStatus();

    /**
     * The key is sent as a query parameter alongside the work id.
     */
    @GET("WebServices/MobileAppCivilWork.asmx/GetWorkGeoTagPhotoByWorkID")
    Call<WorkGeoTagPhotoByWorkID> GetWorkGeoTagPhotoByWorkID(@Query("WorkID") int WorkID

            , @Query("SecreteKey") String SecreteKey);


    @GET("WebServices/MobileService.asmx/GetDate")
    Call<String> getDate();

    @GET("WebServices/MobileService.asmx/Update_Diary_Details")
    Call<String> getUpdateDiary(@Query("XMLString") String xmlString);

    /**
     * The XML goes as a named RequestBody part; the file part has no name in the annotation
     * because a MultipartBody.Part carries its own header.
     */
    @Multipart
    @POST("WebServices/MobileService.asmx/RegisterDiary")
    Call<String> registerDiary(@Part("XMLString") RequestBody xmlString,
                               @Part MultipartBody.Part file);


    @GET("WebServices/DSCM.asmx/Get_Latest_Uploads")
    Call<LatestUploadResponse> getLatestUploads();


    @Multipart
    @POST("WebServices/MobileService.asmx/RegisterDiary_WithSelfie")
    Call<String> registerDiaryWithSelfie(@Part("XMLString") RequestBody xmlString,
                                         @Part MultipartBody.Part file);

    @GET("WebServices/MobileService.asmx/GetStatus")
    Call<String> getStatus();

    /**
     * Mixes a query parameter with multipart parts, so the XML rides in the URL while the two
     * files go in the request body.
     */
    @Multipart
    @POST("WebServices/MobileAppCivilWork.asmx/UpdateStatusByCivilWorks")
    Call<ResponseBody> UpdateStatusByCivilWorks(@Query("XMLString") String xmlString,
                                                @Part MultipartBody.Part file1,
                                                @Part MultipartBody.Part file2);


    @GET("WebServices/MobileService.asmx/GetActivityType")
    Call<String> getActivityType();


    /**
     * Year and Month are sent as plain ints, with no range check here.
     */
    @GET("WebServices/MobileAppCivilWork.asmx/ListOfWorkNotStartedStatus")
    Call<CivilWorkNotDetails> ListOfWorkNotStartedStatus(@Query("InstituteID") int
                                                                 InstituteID, @Query("Year") int Year, @Query("Month") int Month);


    @GET("WebServices/MobileService.asmx/Diary_Details")
    Call<String> getDiaryDetails(@Query("UserID") String UserID, @Query("Date") String Date);

    /**
     * Form encoding puts the user and password fields in the POST body rather than the URL.
     */
    @FormUrlEncoded
    @POST("WebServices/LoginService.asmx/LoginServiceForApp")
    Call<Login> getLoginForApp(@Field("User") String user, @Field("Passwd") String passwd);
}
