/*
 * Runs a screen for uploading one document image. Document types come from the view model into a
 * dropdown, and the user captures or picks a photo. The photo is turned into JPEG bytes and then a
 * Base64 string. The upload button sends a request with the stored login id, the fixed side
 * "FRONT", the chosen type's LOOKUP_ID and that string. Two fields carry state between callbacks:
 * DocTypelist, whose positions match the dropdown entries, and encodedString, which
 * onActivityResult fills and the button reads. An upload passes its checks only after a type is
 * shown in the dropdown and an image has been encoded.
 */
package com.privalix.kbe.ui.uploaddocument

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.DocUploadRequest
import com.privalix.kbe.model.ListSourceofIncomeResponse
import com.privalix.kbe.model.LookUP
import com.privalix.kbe.spinneradapters.RelationsSpinner
import com.privalix.kbe.utils.PermissionManager
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView

import java.io.ByteArrayOutputStream
import java.util.Base64

class UploadDocumentFragment : Fragment() {
    private lateinit var uploadDocumentViewModel: UploadDocumentViewModel

    /**
     * Holds the Base64 text of the last accepted image. An empty string means no image is ready,
     * and the upload button refuses to send in that case. It is cleared after a successful upload
     * and when a new image is too large.
     */
    var encodedString: String = ""
    var options = arrayOf("camera", "gallery")

    /**
     * Cleared and refilled each time the document types arrive, so its indices stay aligned with
     * the dropdown items. Both the selection lambda and the upload request look up entries by
     * position.
     */
    var DocTypelist: ArrayList<LookUP> = ArrayList()
    /**
     * Created in onViewCreated with the dropdown view and a lambda that receives the selected
     * position. Its item list is replaced each time the document types arrive.
     */
    private lateinit var Doctypeitem: RelationsSpinner

    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_upload_document, container, false)
    }

    /**
     * Closes the dropdown popup so it does not stay open while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
    }
    /**
     * Calls langChang on the host activity each time a child fragment is attached to this one.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).SetTitle(getString(R.string.title_profile))
        (activity as MainActivity).displaymenu {
            // displaymenu passes a boolean; only true closes the dropdown, so it does not stay
            // open over the menu.
            if (it) {
                requireView().findViewById<PowerSpinnerView>(R.id.spQ1)?.dismiss()
            }
        }

        // The lambda gets the chosen position and shows DocTypelist at that position in the title
        // view. For example, choosing position 2 shows DocTypelist[2].toString(). It also swaps
        // the dropdown's background to the gray border.
        Doctypeitem = RelationsSpinner(requireView().findViewById(R.id.spQ1)) {
            requireView().findViewById<PowerSpinnerView>(R.id.spQ1).setBackgroundResource(R.drawable.gray_border_box)
            requireView().findViewById<RegularTextView>(R.id.spQ1title).setText(DocTypelist[it].toString())
        }
        uploadDocumentViewModel = ViewModelProvider(this).get(UploadDocumentViewModel::class.java)
        // The safe call means nothing is observed if getDocumentsType returns null. Each emission
        // is either a status string or the list response.
        uploadDocumentViewModel.getDocumentsType()?.observe(viewLifecycleOwner, Observer {



            // Of the strings, only "unauthenticated" has an effect (logflag); any other string
            // leaves the current list unchanged.
            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                        (activity as MainActivity).logflag()   }
                }
                else -> {
                    DocTypelist.clear()
                    DocTypelist.addAll((it as ListSourceofIncomeResponse).LookUP)

                    // The adapter is set again after its items are replaced, so the dropdown shows
                    // the fresh list.
                    Doctypeitem.setItems(DocTypelist)
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ1).setSpinnerAdapter(Doctypeitem)
                }
            }

        })
        // Tapping the title toggles the dropdown: it closes if showing, otherwise it opens.
        requireView().findViewById<RegularTextView>(R.id.spQ1title).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1).isShowing) {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
                } else {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ1).show()

                }
            }
        })
        requireView().findViewById<ImageView>(R.id.BackButton).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                (activity as MainActivity).back()

            }
        })
        // The image area opens a chooser dialog. Each of its two callbacks closes the dialog and
        // checks a permission before starting an activity for a result.
        requireView().findViewById<ConstraintLayout>(R.id.constraintLayout3)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    (activity as MainActivity).let {
                        Utils.openPictureChooserPopUp(it, object : Utils.ImagePickerCallback {
                            override fun openCamera(alertDialog: AlertDialog?) {
                                if (alertDialog != null) {
                                    if (alertDialog.isShowing) {
                                        alertDialog.dismiss()
                                    }
                                }
                                // The camera starts only when checkAndRequestPermission returns
                                // true. Request code 101 is the permission request's code, not one
                                // of the activity result codes below.
                                if (this@UploadDocumentFragment.activity?.let { it1 ->
                                        PermissionManager.checkAndRequestPermission(
                                            it1, PermissionManager.CAMERA_PERMISSIONS, 101
                                        )
                                    }!!) {
                                    // Without an output URI, the capture intent returns a small
                                    // bitmap in the result extras under "data", which the
                                    // OPEN_CAMERA_REQUEST_CODE branch reads.
                                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE)
                                }
                            }

                            override fun openBrowser(alertDialog: AlertDialog?) {
                                if (alertDialog != null) {
                                    if (alertDialog.isShowing) {
                                        alertDialog.dismiss()
                                    }
                                }
                                if (this@UploadDocumentFragment.activity?.let { it1 ->
                                        PermissionManager.checkAndRequestPermission(
                                            it1, PermissionManager.SD_CARD_PERMISSION, 102
                                        )
                                    }!!) {
                                    val intent_upload = Intent()
                                    intent_upload.type = "image/*"
                                    intent_upload.action = Intent.ACTION_GET_CONTENT
                                    intent_upload.putExtra("PhotoType", "front")
                                    startActivityForResult(intent_upload, BROWSE_REQUEST_CODE)
                                }
                            }
                        })
                    }


                }
            })

        // The button is disabled and the loader is shown first, to block repeat taps while work is
        // pending. Every outcome below, including the two validation failures and every string
        // result, enables it again and hides the loader. The checks run in order: the dropdown
        // text, then the image, then the request.
        requireView().findViewById<RegularButton>(R.id.mUpdate).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                requireView().findViewById<RegularButton>(R.id.mUpdate).isEnabled = false
                (activity as MainActivity).ShowPageLoader()
                // This tests the text the dropdown displays, not its selected index.
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1).text.toString().isEmpty()) {
                    requireView().findViewById<RegularButton>(R.id.mUpdate).isEnabled = true
                    (activity as MainActivity).HidePageLoader()
                    Toast.makeText(activity as MainActivity, getString(R.string.documents_type), Toast.LENGTH_SHORT)
                        .show()

                } else if (encodedString == "") {
                    requireView().findViewById<RegularButton>(R.id.mUpdate).isEnabled = true
                    (activity as MainActivity).HidePageLoader()
                    Toast.makeText(activity as MainActivity, getString(R.string.toast_documents), Toast.LENGTH_SHORT)
                        .show()

                } else {
                    // The login id is read from shared preferences under "LOGIN_ID" and turned
                    // into text. The type id is the LOOKUP_ID at the dropdown's selectedIndex in
                    // DocTypelist.
                    val data = (activity as MainActivity).let { Utils.getSharedPreferences(it) }
                    uploadDocumentViewModel.uploadDoc(
                        DocUploadRequest(
                            data.get("LOGIN_ID").toString(),
                            "FRONT",
                            DocTypelist[requireView().findViewById<PowerSpinnerView>(R.id.spQ1).selectedIndex].LOOKUP_ID,
                            encodedString
                        )
                    )?.observe(viewLifecycleOwner, Observer {

                        // "unauthenticated" hands off to logflag. A string containing "ERROR" is
                        // shown with that word and every hyphen removed, so "ERROR-Bad file"
                        // becomes "Bad file". "1" only shows a toast. Any other string resets the
                        // preview, image, spinner and title and is shown as is. Non-string results
                        // are ignored.
                        when (it) {
                            is String -> {
                                if (it == "unauthenticated") {
                                    requireView().findViewById<RegularButton>(R.id.mUpdate).isEnabled = true
                                    (activity as MainActivity).HidePageLoader()
                                    (activity as MainActivity).logflag()
                                } else if (it.contains("ERROR")) {
                                    requireView().findViewById<RegularButton>(R.id.mUpdate).isEnabled = true
                                    (activity as MainActivity).HidePageLoader()
                                    Toast.makeText(
                                        activity as MainActivity,
                                        it.replace("ERROR", "").replace("-", ""),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else if (it == "1") {
                                    requireView().findViewById<RegularButton>(R.id.mUpdate).isEnabled = true
                                    (activity as MainActivity).HidePageLoader()
                                    Toast.makeText(
                                        activity as MainActivity,
                                        getString(R.string.toast_documents_msg),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    requireView().findViewById<RegularButton>(R.id.mUpdate).isEnabled = true
                                    (activity as MainActivity).HidePageLoader()
                                    requireView().findViewById<ImageView>(R.id.imageView2)
                                        .setImageDrawable(resources.getDrawable(R.drawable.image_placeholder))
                                    // With encodedString emptied, the next tap fails the image
                                    // check until a new image is chosen.
                                    encodedString = ""

                                    // The selection and its title are cleared along with the
                                    // image, so the user starts the next upload from scratch.
                                    requireView().findViewById<PowerSpinnerView>(R.id.spQ1).clearSelectedItem()

                                    requireView().findViewById<RegularTextView>(R.id.spQ1title).setText("")

                                    Toast.makeText(activity as MainActivity, it, Toast.LENGTH_SHORT).show()
                                }

                            }
                            else -> {
                            }
                        }

                    })

                }

            }
        })
    }

    /**
     * Request codes for the two pickers. onActivityResult routes results by these values; the
     * permission codes 101 and 102 are separate.
     */
    val OPEN_CAMERA_REQUEST_CODE = 1000
    val BROWSE_REQUEST_CODE = 1001
    /**
     * resultCode is not checked. Each branch instead depends on what the returned Intent holds,
     * and any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == OPEN_CAMERA_REQUEST_CODE) {

            // A cancelled capture arrives with no extras, or none under "data", and is skipped
            // here, leaving any earlier image in place.
            if (data != null && data.extras != null) {
                val imageBitmap = data.extras?.get("data") as? Bitmap ?: return

                requireView().findViewById<com.privalix.kbe.customwidget.BoldTextView>(R.id.mtitleimageView2)
                    .visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imageView2).setImageBitmap(imageBitmap)
                val baos = ByteArrayOutputStream()
                // The camera bitmap is written at JPEG quality 100. The gallery path below uses
                // 60, so a gallery image of the same size yields fewer bytes.
                imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val b: ByteArray = baos.toByteArray()
                // size in MB; only images under 2 MB are encoded
                val file: Double = (b.size / 1048576).toDouble()

                // The size is divided as whole numbers before conversion, so it is a whole number
                // of megabytes. For example, 2,097,151 bytes gives 1.0 and is accepted, while
                // 2,097,152 bytes gives 2.0 and is rejected.
                if (file < 2) {
                    // java.util.Base64 exists only from API 26, so older devices use
                    // android.util.Base64. Its DEFAULT flag inserts line breaks every 76
                    // characters, which the java.util basic encoder does not. The text sent can
                    // therefore differ by line breaks between API levels.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        encodedString =
                            Base64.getEncoder().encodeToString(baos.toByteArray())
                    } else {
                        encodedString = android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.DEFAULT)
                    }

                } else {
                    // the earlier image is dropped too: the preview no longer shows it
                    encodedString = ""
                    // When this toast shows, the preview already shows the rejected image while
                    // encodedString is empty.
                    Toast.makeText(activity as MainActivity, getString(R.string.toast_file), Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == BROWSE_REQUEST_CODE) {
            // Null data is skipped here, and so are no URI or content that can't be read or decoded.
            if (data != null) {

                val selectedImage = data.data

                // Any exception from loading the bitmap becomes null and ends the method before
                // the preview or encodedString changes.
                val bitmap = try { MediaStore.Images.Media.getBitmap(
                    (activity as MainActivity).contentResolver,
                    selectedImage
                ) } catch (e: Exception) { null } ?: return

                requireView().findViewById<com.privalix.kbe.customwidget.BoldTextView>(R.id.mtitleimageView2)
                    .visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imageView2).setImageBitmap(bitmap)
                val baos = ByteArrayOutputStream()
                // The gallery image is written at JPEG quality 60 before the same size check as
                // the camera path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                val b: ByteArray = baos.toByteArray()
                // size in MB; only images under 2 MB are encoded
                val file: Double = (b.size / 1048576).toDouble()

                // Same whole-megabyte check: anything under 2,097,152 bytes of JPEG is accepted.
                if (file < 2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        encodedString =
                            Base64.getEncoder().encodeToString(baos.toByteArray())
                    } else {
                        encodedString = android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.DEFAULT)
                    }

                } else {
                    // the earlier image is dropped too: the preview no longer shows it
                    encodedString = ""
                    // As with the camera path, the preview keeps the rejected image while
                    // encodedString has been cleared.
                    Toast.makeText(activity as MainActivity, getString(R.string.toast_file), Toast.LENGTH_SHORT).show()
                }

            }
        }
    }


}
