package apiclient;

import app.network.GraphqlClient;

import kotlin.coroutines.Continuation;

/**
 * Each call takes a Kotlin Continuation and returns Object, which is either the result or the
 * coroutine runtime's suspension marker.
 */
public interface AccountApi {
    Object fetchPage(String str, Continuation continuation) ;


    Object fetchItem(String str, Continuation continuation);


    Object submitRequest(GraphqlClient.FetchPolicy fetchPolicy, Continuation continuation);


    Object updateSettings(String str, String str2,boolean b, Continuation continuation);


    Object deleteItem(String option, Continuation continuation);

    Object getCategory(String str, Continuation continuation);


    Object getMember(String str, Continuation continuation);


    Object getPromoCode(String code, Continuation continuation);


    Object postComment(String newComment, String address,Continuation continuation);

    Object removeAccount(String code, Continuation continuation);

    Object changePassword(String newPw, String verifyPw,Continuation continuation);

    Object redeemCode(String code, Continuation continuation);

    Object refreshToken(Continuation continuation);
}
