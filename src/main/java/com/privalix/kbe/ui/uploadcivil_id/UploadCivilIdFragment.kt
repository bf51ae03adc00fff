/*
 * Lets the user choose a front and a back image of a civil ID from the camera or the gallery,
 * preview both, and upload them together as Base64 JPEG text through UploadCivilIdViewModel. Two
 * tab buttons set imageuploadId and swap which picker area is visible. Tapping an area opens a
 * chooser that, after a permission check, starts a camera or content intent. onActivityResult
 * compresses the returned image, applies the size limit, encodes it into encodedString or
 * encodedString1 depending on imageuploadId, and shows the preview. Next requires both strings,
 * sends two requests, and on success clears both slots and their previews.
 */
package com.privalix.kbe.ui.uploadcivil_id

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
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.model.DocUploadRequest
import com.privalix.kbe.utils.PermissionManager
import com.privalix.kbe.utils.Utils
import java.io.ByteArrayOutputStream
import java.util.Base64

class UploadCivilIdFragment : Fragment(){
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uploadCivilIdViewModel: UploadCivilIdViewModel
    /**
     * Base64 JPEG of the front image; the empty string means no front image yet. It is reset to
     * empty after a successful upload.
     */
    var encodedString:String = ""
    /**
     * Base64 JPEG of the back image, following the same empty-means-missing rule as encodedString.
     */
    var encodedString1:String = ""
    /**
     * Selects which slot the next picked image fills: exactly 1 fills the front and any other
     * value fills the back. Starting at 1 means a result that arrives before either tab is tapped
     * goes to the front.
     */
    private var imageuploadId: Int = 1
    var options=arrayOf("camera","gallery")
    /**
     * These two codes let onActivityResult tell a camera capture from a gallery pick; they must
     * stay distinct.
     */
    val OPEN_CAMERA_REQUEST_CODE: Int = 1000
    val BROWSE_REQUEST_CODE = 1001


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // Only inflates the layout. All listeners are attached in onViewCreated, because
        // requireView() throws until the view exists.
        return inflater.inflate(R.layout.fragment_upload_civil_id, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).SetTitle(getString(R.string.title_upload_civilid))
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        uploadCivilIdViewModel =ViewModelProvider(this).get(UploadCivilIdViewModel::class.java)

        requireView().findViewById<RegularButton>(R.id.btnfrant).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view:View)
            {
                // Only records the target slot; images already picked stay in both strings until a
                // successful upload.
                imageuploadId = 1
                // The selected tab gets the btn background and the other gets btn_cancel, so the
                // highlight always matches imageuploadId.
                requireView().findViewById<RegularButton>(R.id.btnfrant).setBackgroundResource(R.drawable.btn)
                requireView().findViewById<RegularButton>(R.id.btnback).setBackgroundResource(R.drawable.btn_cancel)
                val layout = requireView().findViewById<ConstraintLayout>(R.id.constraintLayout1)
                // Only the front picker area is shown; the back one is INVISIBLE, so it still
                // takes up its space.
                layout.visibility = View.VISIBLE
                val layout3 = requireView().findViewById<ConstraintLayout>(R.id.constraintLayout3)
                layout3.visibility = View.INVISIBLE
            }
        })

        requireView().findViewById<RegularButton>(R.id.btnback).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view:View)
            {
                imageuploadId = 2
                requireView().findViewById<RegularButton>(R.id.btnfrant).setBackgroundResource(R.drawable.btn_cancel)
                requireView().findViewById<RegularButton>(R.id.btnback).setBackgroundResource(R.drawable.btn)
                val layout = requireView().findViewById<ConstraintLayout>(R.id.constraintLayout1)
                // Swaps the areas: the front picker is hidden and the back picker is shown.
                layout.visibility = View.INVISIBLE
                val layout3 = requireView().findViewById<ConstraintLayout>(R.id.constraintLayout3)
                layout3.visibility = View.VISIBLE
            }
        })

        // Tapping the front area opens the shared camera or gallery chooser.
        requireView().findViewById<ConstraintLayout>(R.id.constraintLayout1).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view:View)
            {
                Utils.openPictureChooserPopUp(activity as MainActivity,object  : Utils.ImagePickerCallback {
                    override fun openCamera(alertDialog: AlertDialog?) {
                        // The chooser dialog is closed before anything is launched, so it is not
                        // left showing behind the camera or gallery.
                        if(alertDialog != null && alertDialog.isShowing){
                            alertDialog.dismiss()
                        }
                        // 101 is the request code passed for the camera permission. The capture
                        // intent is started from here only when the check returns true.
                        if(PermissionManager.checkAndRequestPermission(activity as MainActivity,
                                PermissionManager.CAMERA_PERMISSIONS,
                                101
                            )){
                            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE)
                        }

                    }

                    override fun openBrowser(alertDialog: AlertDialog?) {
                        if(alertDialog != null && alertDialog.isShowing){
                            alertDialog.dismiss()
                        }
                        // 102 is the request code for storage access; the gallery intent is
                        // started from here only when the check returns true.
                        if(PermissionManager.checkAndRequestPermission(activity as MainActivity,
                                PermissionManager.SD_CARD_PERMISSION, 102)){
                            val intent = Intent()
                            intent.type = "image/*"
                            intent.action = Intent.ACTION_GET_CONTENT
                            // The result handler in this fragment does not read this extra; the
                            // target slot comes from imageuploadId instead.
                            intent.putExtra("PhotoType","front")
                            startActivityForResult(intent,BROWSE_REQUEST_CODE)
                        }

                    }
                })
            }
        })

        // Opens the same chooser as the front area. Which slot the result fills is decided by
        // imageuploadId when the result arrives, not by which area was tapped.
        requireView().findViewById<ConstraintLayout>(R.id.constraintLayout3).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view:View)
            {
                Utils.openPictureChooserPopUp(activity as MainActivity,object  : Utils.ImagePickerCallback {
                    override fun openCamera(alertDialog: AlertDialog?) {
                        if(alertDialog != null && alertDialog.isShowing){
                            alertDialog.dismiss()
                        }
                        if(PermissionManager.checkAndRequestPermission(activity as MainActivity,
                                PermissionManager.CAMERA_PERMISSIONS,
                                101
                            )){
                            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE)
                        }

                    }

                    override fun openBrowser(alertDialog: AlertDialog?) {
                        if(alertDialog != null && alertDialog.isShowing){
                            alertDialog.dismiss()
                        }
                        if(PermissionManager.checkAndRequestPermission(activity as MainActivity,
                                PermissionManager.SD_CARD_PERMISSION, 102)){
                            val intent = Intent()
                            intent.type = "image/*"
                            intent.action = Intent.ACTION_GET_CONTENT
                            intent.putExtra("PhotoType","front")
                            startActivityForResult(intent,BROWSE_REQUEST_CODE)
                        }

                    }
                })
            }
        })

        requireView().findViewById<RegularButton>(R.id.btnNext).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The button is disabled before validation. Each exit path below re-enables it and
                // hides the loader, so a second tap cannot start another upload while one is
                // running.
                requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled = false
                (activity as MainActivity).ShowPageLoader()
                // The front slot is checked before the back slot, and both failures show the same
                // toast.
                if (encodedString.length == 0) {
                    requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled = true
                    Toast.makeText(activity as MainActivity, getString(R.string.toast_documents), Toast.LENGTH_SHORT).show()
                    (activity as MainActivity).HidePageLoader()
                    return
                }

                if (encodedString1.length == 0) {
                    requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled = true
                    (activity as MainActivity).HidePageLoader()
                    Toast.makeText(activity as MainActivity, getString(R.string.toast_documents), Toast.LENGTH_SHORT).show()
                    return
                }

                // The same LOGIN_ID value is used for both requests below.
                val preference = Utils.getSharedPreferences(activity as MainActivity)
                // Sends two requests that differ only in side (FRONT or BACK) and image text; both
                // use the document type CIVIL_ID. The observer is tied to viewLifecycleOwner, so
                // it stops receiving results once the view is destroyed.
                uploadCivilIdViewModel.UploadImages(
                    DocUploadRequest(
                        preference?.get("LOGIN_ID").toString(),
                        "FRONT",
                        "CIVIL_ID",
                        encodedString
                    ),
                    DocUploadRequest(
                        preference?.get("LOGIN_ID").toString(),
                        "BACK",
                        "CIVIL_ID",
                        encodedString1
                    )
                ).observe(viewLifecycleOwner, object : Observer<Any> {
                    override fun onChanged(o: Any?) {
                        // A String result means failure. Both images and previews are kept so the
                        // user can retry without picking them again.
                        if (o is String) {
                            requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled = true
                            (activity as MainActivity).HidePageLoader()
                            // Only the exact text "unauthenticated" calls logflag; any other
                            // failure string just ends the loading state.
                            if (o.equals("unauthenticated"))
                                (activity as MainActivity).logflag()

                        } else {
                            // Any result that is not a String is treated as success, and both
                            // previews and images are reset, with their titles shown again.
                            encodedString = ""
                            encodedString1 = ""
                            requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled = true
                            (activity as MainActivity).HidePageLoader()
                            requireView().findViewById<BoldTextView>(R.id.mtitleimageView1).visibility =
                                View.VISIBLE
                            requireView().findViewById<BoldTextView>(R.id.mtitleimageView2).visibility =
                                View.VISIBLE
                            // Placeholders replace the previews here, so the screen matches the
                            // now-empty encodedString and encodedString1.
                            requireView().findViewById<ImageView>(R.id.imageView2)
                                .setImageDrawable(resources.getDrawable(R.drawable.image_placeholder));
                            requireView().findViewById<ImageView>(R.id.imageView1)
                                .setImageDrawable(resources.getDrawable(R.drawable.image_placeholder));
                            // On success the payload is expected to be a Pair, and its first value
                            // is shown as the message.
                            val pair: Pair<String, String> = o as Pair<String, String>
                            Toast.makeText(activity as MainActivity, pair.first, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                })
            }
        })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            // resultCode is not read; the branches act only on whether data is present.
            if(requestCode == OPEN_CAMERA_REQUEST_CODE){
                // With no intent data or extras nothing changes, so any image already in the slot
                // stays.
                if(data != null && data.extras != null) {
                    // The capture intent sets no output location, so the image comes back as a
                    // Bitmap in the "data" extra. A missing or non-Bitmap value returns without
                    // changes.
                    var bitmap: Bitmap = data.extras!!.get("data") as? Bitmap ?: return
                    val outputStream = ByteArrayOutputStream()
                    // The 2 MB limit applies to this quality-100 JPEG re-encoding, not to the
                    // original image.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    val array: ByteArray = outputStream.toByteArray()
                    // Only images smaller than 2 MB are accepted
                    if (((array.size.toDouble()) / (1024 * 1024)) < 2) {
                        var encodedImage: String;
                        // The encoding is the same for both slots; only the target string, title
                        // and preview differ.
                        if (imageuploadId ==1) {
                            // java.util.Base64 is only available from API 26 (O). Older devices
                            // use android.util.Base64, whose DEFAULT wraps its output with line
                            // breaks.
                            encodedImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Base64 turns every 3 bytes into 4 characters, so a
                                // 1,500,000-byte JPEG becomes a 2,000,000-character string.
                                Base64.getEncoder().encodeToString(outputStream.toByteArray());
                            } else {
                                android.util.Base64.encodeToString(outputStream.toByteArray(), android.util.Base64.DEFAULT)

                            }
                            encodedString = encodedImage;
                            // The title is hidden only once an image fills this slot; a successful
                            // upload makes it visible again.
                            requireView().findViewById<BoldTextView>(R.id.mtitleimageView1).visibility=View.GONE;
                            requireView().findViewById<ImageView>(R.id.imageView1)
                                .setImageBitmap(bitmap)

                        } else {
                            encodedImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                                Base64.getEncoder().encodeToString(outputStream.toByteArray());
                            }
                            else{
                                android.util.Base64.encodeToString(outputStream.toByteArray(), android.util.Base64.DEFAULT)
                            }
                            encodedString1 = encodedImage;
                            requireView().findViewById<BoldTextView>(R.id.mtitleimageView2).visibility=View.GONE;
                            requireView().findViewById<ImageView>(R.id.imageView2)
                                .setImageBitmap(bitmap)
                        }


                    } else {
                        Toast.makeText(activity as MainActivity,getString(R.string.toast_file),Toast.LENGTH_SHORT).show()
                    }
                }
            } else if( requestCode == BROWSE_REQUEST_CODE && data !=null){
                val uri = data.data;
                // The picked content is fully decoded into memory before it is compressed and
                // size-checked. No URI, or content that can't be read or decoded, picks nothing.
                var bitmap: Bitmap = try { MediaStore.Images.Media.getBitmap(
                    (activity as MainActivity).getContentResolver(),
                    uri
                ) } catch (e: Exception) { null } ?: return
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                // Gallery images go through the same JPEG re-encoding and 2,097,152-byte limit as
                // camera captures.
                val array: ByteArray = outputStream.toByteArray()
                // Only images smaller than 2 MB are accepted
                if (((array.size.toDouble()) / (1024 * 1024)) < 2) {
                    var encodedImage: String;
                    // As with the camera, only imageuploadId equal to 1 fills the front slot; any
                    // other value fills the back.
                    if (imageuploadId ==1) {
                        encodedImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Base64.getEncoder().encodeToString(outputStream.toByteArray());
                        } else {
                            android.util.Base64.encodeToString(outputStream.toByteArray(), android.util.Base64.DEFAULT)

                        }
                        // A newer pick for the same slot replaces the earlier encoded image and
                        // preview.
                        encodedString = encodedImage;
                        requireView().findViewById<BoldTextView>(R.id.mtitleimageView1).visibility=View.GONE;
                        requireView().findViewById<ImageView>(R.id.imageView1)
                            .setImageBitmap(bitmap)


                    } else {
                        encodedImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            Base64.getEncoder().encodeToString(outputStream.toByteArray());
                        }
                        else{
                            android.util.Base64.encodeToString(outputStream.toByteArray(), android.util.Base64.DEFAULT)
                        }
                        encodedString1 = encodedImage;
                        requireView().findViewById<BoldTextView>(R.id.mtitleimageView2).visibility=View.GONE;
                        requireView().findViewById<ImageView>(R.id.imageView2)
                            .setImageBitmap(bitmap)

                    }


                } else {
                    // An oversize image leaves the slot's previous image and encoded string
                    // untouched.
                    Toast.makeText(activity as MainActivity,getString(R.string.toast_file),Toast.LENGTH_SHORT).show()
                }

        }


    }



}
