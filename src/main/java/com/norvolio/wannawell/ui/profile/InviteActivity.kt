/*
 * Lets the user copy or share a personal invite link. On creation it registers with
 * DynamicLinkHandler and asks it to build a link for the current user id under a fixed key. The
 * handler answers through onLinkCreated, which stores the link in shareLink and shows it on
 * screen. Every copy and share action reads shareLink at tap time, so any tap before the link
 * arrives copies or sends an empty string. The listener added in onCreate is removed in onDestroy.
 */
package com.norvolio.wannawell.ui.profile

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.norvolio.wannawell.R
import app.binding.ActivityInviteBinding
import app.dynamiclink.DynamicLinkHandler
import share.prepareShareAction
import share.prepareShareType
import share.putShareText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class InviteActivity : Hilt_InviteActivity(), DynamicLinkHandler.Listener {

    companion object {
        /**
         * Tags this screen's link request, so onLinkCreated ignores links the shared handler
         * creates under other keys.
         */
        private const val KEY = "dynamic_link_key"
    }

    private lateinit var binding: ActivityInviteBinding

    override val screenName: String = "Invite Page"

    /**
     * Empty until a link for KEY arrives; only showLink writes it.
     */
    private var shareLink: String = ""

    @Inject
    lateinit var dynamicLinkHandler: DynamicLinkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()

        // Registering before the request means a callback delivered during createUserLink still
        // reaches this screen.
        dynamicLinkHandler.addListener(this)
        createDynamicLink()
        onNewPageVisible(screenName)
    }

    private fun setupClickListeners() {
        binding.imageArrowBack.setOnClickListener {
            onBackPressed()
        }

        binding.cardCopy.setOnClickListener {
            copyLinkToClipboard()
        }

        binding.copyButton.setOnClickListener {
            copyLinkToClipboard()
        }

        binding.whatsappLayout.setOnClickListener {
            trackShareTap()
            shareViaWhatsApp()
        }

        binding.facebookLayout.setOnClickListener {
            trackShareTap()
            shareViaFacebook()
        }

        binding.messageLayout.setOnClickListener {
            trackShareTap()
            shareViaSms()
        }

        binding.otherLayout.setOnClickListener {
            trackShareTap()
            shareViaIntent()
        }
    }

    private fun trackShareTap() {
    }

    private fun copyLinkToClipboard() {
        val text = shareLink
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            this,
            getString(R.string.text_copied_to_clipboard),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the handler no longer calls into this destroyed screen or its binding.
        dynamicLinkHandler.removeListener(this)
    }

    private fun createDynamicLink() {
        dynamicLinkHandler.createUserLink(
            key = KEY,
            userId = userProfileInformationHandler.getUserId()
        )
    }

    private fun shareViaSms() {
        // An smsto: URI with no number opens a messaging app's compose screen, and the sms_body
        // extra prefills the text.
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        smsIntent.putExtra("sms_body", shareLink)
        try {
            startActivity(smsIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this,
                getString(R.string.application_not_found_installed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun shareViaIntent() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invite_friends))
            putExtra(Intent.EXTRA_TEXT, shareLink)
        }
        // No package is set, so any app that accepts text/plain can receive the link.
        startActivity(shareIntent)
    }

    private fun shareViaFacebook() {
        try {
            val facebookIntent = Intent()
            facebookIntent.prepareShareAction()
            facebookIntent.prepareShareType()
            facebookIntent.setPackage("com.facebook.katana")
            facebookIntent.putShareText(shareLink)
            facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(facebookIntent)

        } catch (e: Exception) {
            Toast.makeText(
                this,
                getString(R.string.application_not_found_installed),
                Toast.LENGTH_LONG
            ).show()
            val sharerUrl = "https://facebook.com/"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl))
            startActivity(intent)
        }
    }

    private fun shareViaWhatsApp() {
        try {
            val waIntent = Intent()
            waIntent.action = Intent.ACTION_SEND
            waIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
            waIntent.type = "text/plain"
            // Limiting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is missing, and the catch turns that into a
            // toast.
            waIntent.setPackage("com.whatsapp")
            startActivity(waIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this,
                getString(R.string.application_not_found_installed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Results for other keys or with a null Uri are dropped. Posting to shortLink runs showLink on
     * the UI thread, whichever thread delivers the callback.
     */
    override fun onLinkCreated(creationPair: Pair<String, Uri?>) {
        super.onLinkCreated(creationPair)
        if (creationPair.first == KEY) {
            creationPair.second?.let { link ->
                binding.shortLink.post {
                    showLink(link)
                }
            }
        }
    }

    /**
     * Stores and displays the same string, so the shared and copied text always matches what the
     * user sees.
     */
    private fun showLink(uri: Uri) {
        shareLink = uri.toString()
        binding.shortLink.text = uri.toString()
    }

    override fun onError(key: String, error: Exception?) {
        super.onError(key, error)
    }
}
