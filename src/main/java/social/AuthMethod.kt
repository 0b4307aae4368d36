/*
 * Models the sign-in methods, with the social providers grouped under SocialMethod, each carrying
 * a label.
 */
package social

sealed class AuthMethod(private val label: String){

    // Social login
    sealed class SocialMethod(label: String):AuthMethod(label){

        data object  Google: SocialMethod("Google")


        data object Facebook : SocialMethod("Facebook")

    }



    data object Form: AuthMethod("Form")
}
