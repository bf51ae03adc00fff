/*
 * Collects the password, four security questions with answers, two images and the terms checkbox
 * for one step of sign-up, and copies each value into the hosting SignUpActivity as it changes.
 * Text edits and spinner picks reach the activity through append, each as a one-entry map. Images
 * from the camera or gallery are JPEG-compressed, size-checked and Base64-encoded before the same
 * call. When the view is created, the fragment restores the activity's saved images and, once
 * SignUpViewModel delivers the question lists, its saved question IDs. btnNext checks the fields
 * in a fixed order, shows a toast for the first failure and calls SignUpPageData only when all
 * pass, while a layout listener, onPause and hideSpiner close the spinner popups.
 */
package com.privalix.kbe.Signup

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.SEC
import com.privalix.kbe.model.SecQuestionsResponse
import com.privalix.kbe.spinneradapters.SecQuestionsSpinner
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.TermsAndConditionsActivity
import com.privalix.kbe.viewmodel.SignUpViewModel
import com.skydoves.powerspinner.PowerSpinnerView

import java.io.ByteArrayOutputStream


class SecurityInformationFragment : Fragment(),SpinerHide {
  /**
   * Each of these getters runs findViewById on requireView() at every access, so none keeps a view
   * reference, and each throws if used before onCreateView returns or after the view is destroyed.
   */
  private val btnNext: RegularButton get() = requireView().findViewById(R.id.btnNext)
  private val btnback: RegularButton get() = requireView().findViewById(R.id.btnback)
  private val btnfrant: RegularButton get() = requireView().findViewById(R.id.btnfrant)
  private val constraintLayout1: ConstraintLayout get() = requireView().findViewById(R.id.constraintLayout1)
  private val constraintLayout3: ConstraintLayout get() = requireView().findViewById(R.id.constraintLayout3)
  private val iv_Password: ImageView get() = requireView().findViewById(R.id.iv_Password)
  private val iv_confirm_Password: ImageView get() = requireView().findViewById(R.id.iv_confirm_Password)
  private val iv_showAns1: ImageView get() = requireView().findViewById(R.id.iv_showAns1)
  private val iv_showAns2: ImageView get() = requireView().findViewById(R.id.iv_showAns2)
  private val iv_showAns3: ImageView get() = requireView().findViewById(R.id.iv_showAns3)
  private val iv_showAns4: ImageView get() = requireView().findViewById(R.id.iv_showAns4)
  private val mAns1: RegularEditText get() = requireView().findViewById(R.id.mAns1)
  private val mAns2: RegularEditText get() = requireView().findViewById(R.id.mAns2)
  private val mAns3: RegularEditText get() = requireView().findViewById(R.id.mAns3)
  private val mAns4: RegularEditText get() = requireView().findViewById(R.id.mAns4)
  private val mConfirmPassword: RegularEditText get() = requireView().findViewById(R.id.mConfirmPassword)
  private val mPassword: RegularEditText get() = requireView().findViewById(R.id.mPassword)
  private val magre: CheckBox get() = requireView().findViewById(R.id.magre)
  private val mtitleimageView1: BoldTextView get() = requireView().findViewById(R.id.mtitleimageView1)
  private val mtitleimageView2: BoldTextView get() = requireView().findViewById(R.id.mtitleimageView2)
  private val mtitletermsandcondions: BoldTextView get() = requireView().findViewById(R.id.mtitletermsandcondions)
  private val spQ1: PowerSpinnerView get() = requireView().findViewById(R.id.spQ1)
  private val spQ1title: RegularTextView get() = requireView().findViewById(R.id.spQ1title)
  private val spQ2: PowerSpinnerView get() = requireView().findViewById(R.id.spQ2)
  private val spQ2title: RegularTextView get() = requireView().findViewById(R.id.spQ2title)
  private val spQ3: PowerSpinnerView get() = requireView().findViewById(R.id.spQ3)
  private val spQ3title: RegularTextView get() = requireView().findViewById(R.id.spQ3title)
  private val spQ4: PowerSpinnerView get() = requireView().findViewById(R.id.spQ4)
  private val spQ4title: RegularTextView get() = requireView().findViewById(R.id.spQ4title)
  /**
   * Created in LoadSecQuestions, which runs once for each new view.
   */
  private lateinit var signUpViewModel: SignUpViewModel
  /**
   * The four spinner adapters are built in onViewCreated before LoadSecQuestions runs, because its
   * observer fills and attaches them.
   */
  private lateinit var spQ1item: SecQuestionsSpinner
  private lateinit var spQ2item: SecQuestionsSpinner
  private lateinit var spQ3item: SecQuestionsSpinner
  private lateinit var spQ4item: SecQuestionsSpinner
    /**
     * Base64 of the first image slot, or empty while that slot has no image; Next will not proceed
     * while either slot is empty.
     */
    private var encodedString: String = ""
    /**
     * The second slot's Base64, filled when imageuploadId is not 1.
     */
    private var encodedString1: String = ""
  /**
   * Chooses which slot the next camera or gallery result fills: 1 for the first slot, any other
   * value for the second. Only 1 and 2 are assigned in this file.
   */
  private var imageuploadId: Int = 1
    /**
     * The chooser dialog reports the tapped row by position, so index 0 must stay the camera
     * entry; every other index opens the gallery.
     */
    var options = arrayOf("camera", "gallery")
  /**
   * onActivityResult tells a camera result from a gallery result by these codes, so the two values
   * must differ.
   */
  @JvmField val OPEN_CAMERA_REQUEST_CODE = 1000
  @JvmField val BROWSE_REQUEST_CODE = 1001
  /**
   * In this file only the index key is written into this map, and it is the map Next hands to
   * SignUpPageData; field values travel through append instead. The lambdas below declare a local
   * item that hides this one.
   */
  val item = mutableMapOf<String, Any>()
  /**
   * Backing lists for the four spinners, in the same order as their items. The first two are
   * filled from the first half of the questions response and the last two from the second half, so
   * equal positions in spinners 1 and 2, or in 3 and 4, mean the same question.
   */
  var SecQuestionslist = arrayListOf<SEC>()
  var SecQuestionslist1 = arrayListOf<SEC>()
  var SecQuestionslist2 = arrayListOf<SEC>()
  var SecQuestionslist3 = arrayListOf<SEC>()
  /**
   * Kept so that onDestroyView can remove the same instance it added.
   */
  private var keypadListener: ViewTreeObserver.OnGlobalLayoutListener? = null
  /**
   * Inflates the layout and starts the keyboard watch; all other wiring waits for onViewCreated.
   */
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    val rootView =
      inflater.inflate(R.layout.fragment_security_information, container, false)

    // Close the spinners once the soft keyboard covers more than 15% of the screen, until the view
    // is destroyed
    keypadListener = ViewTreeObserver.OnGlobalLayoutListener {
      // Runs on every global layout pass, including the passes caused by the keyboard opening or
      // closing.
      val r = Rect()
      rootView.getWindowVisibleDisplayFrame(r)
      val screenHeight = rootView.rootView.height
      // r.bottom is the lowest visible row of the window, so diff is the height hidden below it.
      // With a 2000 px root and r.bottom at 1400, diff is 600, above the 300 px limit, and all
      // four popups close.
      val diff = screenHeight - r.bottom
      if (diff > screenHeight * 0.15) {
        requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()
      }

    }
    // Registered on the root view's observer before the view is attached; onDestroyView removes
    // it.
    rootView.viewTreeObserver.addOnGlobalLayoutListener(keypadListener)
    Utils.checkView(rootView, activity as SignUpActivity, this)

    return rootView
  }
    // The listener moved to the window's observer when the view was attached, and stays there
    // after the view goes, so it is removed from there.
    override fun onDestroyView() {
        (activity as SignUpActivity).window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keypadListener)
        super.onDestroyView()
    }

    /**
     * Closes any open question popup whenever the fragment leaves the foreground, for example when
     * the camera, gallery or terms screen opens over it.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()
    }



  /**
   * Wires the new view: restores the images, builds the spinner adapters, starts the question load
   * and then sets every click and text listener.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each new view starts on the first image slot, whatever slot was chosen before, which matches
    // the button backgrounds set below.
    imageuploadId = 1
    // The active slot's button gets btn and the other gets btn_cancel; btnfrant and btnback keep
    // this pairing.
    requireView().findViewById<RegularButton>(R.id.btnfrant).setBackgroundResource(R.drawable.btn)
    requireView().findViewById<RegularButton>(R.id.btnback)
      .setBackgroundResource(R.drawable.btn_cancel)
    // An empty string means the activity holds no image for this slot. A restored image is also
    // the one that Next checks and sends.
    if ((activity as SignUpActivity).img1 != "") {
      encodedString = (activity as SignUpActivity).img1
      val decodedString: ByteArray = Base64.decode((activity as SignUpActivity).img1, Base64.DEFAULT)

      // If the bytes are not an image, decodeByteArray returns null and the image view is left
      // empty; encodedString still holds the saved text.
      val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
      requireView().findViewById<ImageView>(R.id.imageView1).setImageBitmap(decodedByte)
    }
    // The second slot is restored the same way from img2.
    if ((activity as SignUpActivity).img2 != "") {
      encodedString1 = (activity as SignUpActivity).img2
      val decodedString: ByteArray = Base64.decode((activity as SignUpActivity).img2, Base64.DEFAULT)

      val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
      requireView().findViewById<ImageView>(R.id.imageView2).setImageBitmap(decodedByte)
    }

    // A pick saves its QUES_ID under spQ1 in the activity, then is refused if spinner 2 holds the
    // same position. Both spinners list the same questions in the same order, so equal positions
    // mean the same question. With index 5 chosen in spinner 2, picking index 5 here shows the
    // toast, clears this spinner and leaves its title as it was.
    spQ1item = SecQuestionsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.spQ1)) { index ->

          spQ1.setBackgroundResource(R.drawable.gray_border_box)
          val item = mutableMapOf<String, Any>()
          // The ID is stored as a string, the form LoadSecQuestions compares against when it
          // restores the selection.
          item["spQ1"] = SecQuestionslist[spQ1.selectedIndex].QUES_ID.toString()
          (activity as SignUpActivity).append(item)
          if (spQ1.selectedIndex == spQ2.selectedIndex) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_spq),
              Toast.LENGTH_SHORT
            )
              .show()
            spQ1.clearSelectedItem()
          } else {
            // The title view shows the chosen entry as text through SEC's toString.
            spQ1title.text = SecQuestionslist[index].toString()
          }
        }
    // Mirror of the first callback: reads SecQuestionslist1, saves under spQ2 and compares against
    // spinner 1.
    spQ2item = SecQuestionsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.spQ2)) { index ->

          spQ2.setBackgroundResource(R.drawable.gray_border_box)
          val item = mutableMapOf<String, Any>()
          item["spQ2"] = SecQuestionslist1[spQ2.selectedIndex].QUES_ID.toString()
          (activity as SignUpActivity).append(item)
          if (spQ1.selectedIndex == spQ2.selectedIndex) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_spq),
              Toast.LENGTH_SHORT
            )
              .show()
            spQ2.clearSelectedItem()
          } else {
            spQ2title.text = SecQuestionslist1[index].toString()

          }

        }
    // Spinners 3 and 4 form the second pair. This one reads SecQuestionslist2, saves under spQ3
    // and refuses a position that spinner 4 already holds. It makes no check against spinners 1 or
    // 2, whose lists come from the other half of the response.
    spQ3item = SecQuestionsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.spQ3)) { index ->

          spQ3.setBackgroundResource(R.drawable.gray_border_box)
          val item = mutableMapOf<String, Any>()
          item["spQ3"] = SecQuestionslist2[spQ3.selectedIndex].QUES_ID.toString()
          (activity as SignUpActivity).append(item)
          if (spQ3.selectedIndex == spQ4.selectedIndex) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_spq),
              Toast.LENGTH_SHORT
            )
              .show()
            spQ3.clearSelectedItem()
          } else {
            spQ3title.text = SecQuestionslist2[index].toString()
          }
        }
    // Mirror of spinner 3 for the second pair: reads SecQuestionslist3, saves under spQ4 and
    // compares against spinner 3.
    spQ4item = SecQuestionsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.spQ4)) { index ->

          spQ4.setBackgroundResource(R.drawable.gray_border_box)
          val item = mutableMapOf<String, Any>()
          item["spQ4"] = SecQuestionslist3[spQ4.selectedIndex].QUES_ID.toString()
          (activity as SignUpActivity).append(item)
          if (spQ3.selectedIndex == spQ4.selectedIndex) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_spq),
              Toast.LENGTH_SHORT
            )
              .show()
            spQ4.clearSelectedItem()
          } else {
            spQ4title.text = SecQuestionslist3[index].toString()
          }
        }
    // Called only after all four adapters exist, because its observer fills and attaches them.
    LoadSecQuestions()

    // Toggles masking of the password field. The test compares against the shared
    // PasswordTransformationMethod instance, so any other transformation counts as shown and the
    // first tap masks the text. The icon follows the state: ic_invisible while the text shows,
    // ic_view while it is masked.
    iv_Password.setOnClickListener {
      if (mPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {

        mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        iv_Password.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_invisible
          )
        )
      } else {
        mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
        iv_Password.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_view
          )
        )
      }
      // Puts the cursor back at the end of the text after the transformation changes.
      mPassword.setSelection(mPassword.getText().toString().length)

    }

    // The same toggle for the confirmation field.
    iv_confirm_Password.setOnClickListener {
      if (mConfirmPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {

        mConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        iv_confirm_Password.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_invisible
          )
        )
      } else {
        mConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
        iv_confirm_Password.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_view
          )
        )
      }
      mConfirmPassword.setSelection(mConfirmPassword.getText().toString().length)
    }
    // Each of the four answer fields uses the same toggle with its own icon.
    iv_showAns1.setOnClickListener {
      if (mAns1.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {

        mAns1.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        iv_showAns1.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_invisible
          )
        )
      } else {
        mAns1.setTransformationMethod(PasswordTransformationMethod.getInstance())
        iv_showAns1.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_view
          )
        )
      }
      mAns1.setSelection(mAns1.getText().toString().length)

    }
    iv_showAns2.setOnClickListener {
      if (mAns2.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {

        mAns2.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        iv_showAns2.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_invisible
          )
        )
      } else {
        mAns2.setTransformationMethod(PasswordTransformationMethod.getInstance())
        iv_showAns2.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_view
          )
        )
      }
      mAns2.setSelection(mAns2.getText().toString().length)

    }
    iv_showAns3.setOnClickListener {
      if (mAns3.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {

        mAns3.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        iv_showAns3.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_invisible
          )
        )
      } else {
        mAns3.setTransformationMethod(PasswordTransformationMethod.getInstance())
        iv_showAns3.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_view
          )
        )
      }
      mAns3.setSelection(mAns3.getText().toString().length)

    }
    iv_showAns4.setOnClickListener {
      if (mAns4.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {

        mAns4.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        iv_showAns4.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_invisible
          )
        )
      } else {
        mAns4.setTransformationMethod(PasswordTransformationMethod.getInstance())
        iv_showAns4.setImageDrawable(
          ContextCompat.getDrawable(
            this.activity as SignUpActivity,
            R.drawable.ic_view
          )
        )
      }
      mAns4.setSelection(mAns4.getText().toString().length)

    }
    mtitletermsandcondions.setOnClickListener {
      val bundle = Bundle()
      bundle.putBoolean("sestion", true)
      Utils.intentCallWFExtra((activity as SignUpActivity), TermsAndConditionsActivity::class.java, bundle)
    }
    // Tapping a question title closes the other three popups, hides the keyboard and then opens or
    // closes this spinner. The keyboard must go first, because while it covers more than 15% of
    // the screen the listener from onCreateView closes every popup on the next layout pass.
    spQ1title.setOnClickListener {
      spQ2.dismiss()
      spQ3.dismiss()
      spQ4.dismiss()
      val imm: InputMethodManager = (activity as SignUpActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(view.windowToken, 0)

        if (spQ1.isShowing) {
            spQ1.dismiss()
        } else {
            spQ1.show()
        }

    }
    // As the first title, for spinner 2.
    spQ2title.setOnClickListener {
      spQ1.dismiss()
      spQ3.dismiss()
      spQ4.dismiss()
      val imm: InputMethodManager = (activity as SignUpActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(view.windowToken, 0)

        if (spQ2.isShowing) {
            spQ2.dismiss()
        } else {
            spQ2.show()
        }

    }
    // As the first title, for spinner 3.
    spQ3title.setOnClickListener {
      spQ1.dismiss()
      spQ2.dismiss()
      spQ4.dismiss()
      val imm: InputMethodManager = (activity as SignUpActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(view.windowToken, 0)

        if (spQ3.isShowing) {
            spQ3.dismiss()
        } else {
            spQ3.show()
        }

    }
    // As the first title, for spinner 4.
    spQ4title.setOnClickListener {
      spQ1.dismiss()
      spQ2.dismiss()
      spQ3.dismiss()
      val imm: InputMethodManager = (activity as SignUpActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(view.windowToken, 0)

        if (spQ4.isShowing) {
            spQ4.dismiss()
        } else {
            spQ4.show()
        }

    }
    // Checks run in a fixed order and stop at the first failure, each with its own toast:
    // password, confirmation, each question with its answer, both images, then the terms box.
    btnNext.setOnClickListener {
      // Text that is blank after trimming counts as empty, so a password made only of spaces gets
      // the empty-password toast rather than the whitespace one.
      if (mPassword.getText().toString().trim().length == 0) {
        Toast.makeText(
          activity as SignUpActivity,
          getString(R.string.toast_password),
          Toast.LENGTH_SHORT
        )
          .show()
      } else if (Regex("\\s").containsMatchIn(mPassword.getText().toString())) {
        // Any whitespace character anywhere is refused, so "ab cd" stops here, before the
        // Utils.passwordmach test.
        Toast.makeText(
          activity as SignUpActivity,
          getString(R.string.toast_whitespace),
          Toast.LENGTH_SHORT
        )
          .show()
      } else if (Utils.passwordmach(
          mPassword.getText().toString().trim()
        )
      ) {
        // Reached only when Utils.passwordmach accepts the trimmed password; otherwise the outer
        // else shows toast_valid_password. The equality test below compares untrimmed text, so a
        // confirmation that differs only by a trailing space ends in toast_conf_password_conflct.
        if (mConfirmPassword.getText().toString().trim().length == 0) {
          Toast.makeText(
            activity as SignUpActivity,
            getString(R.string.toast_conf_password),
            Toast.LENGTH_SHORT
          )
            .show()
        } else if (mPassword.getText().toString().equals(mConfirmPassword.getText().toString())
        ) {

          // Empty spinner text is taken as no question chosen for that slot.
          if (spQ1.getText() == "") {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.tv_sq1),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (spQ1.getText() != "" && mAns1.getText().toString().trim().length == 0) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_ans),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (mAns1.getText().toString().length < 4) {
            // The blank test above trims the answer, but this length test counts untrimmed text.
            // So "ab  " passes with length 4, while "abc" fails with 3.
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_ans1),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (spQ2.getText() == "") {
            // Questions 2 to 4 repeat the same three checks in turn.
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.tv_sq2),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (spQ2.getText() != "" && mAns2.getText().toString().trim().length == 0) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_ans),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (mAns2.getText().toString().length < 4) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_ans1),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (spQ3.getText() == "") {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.tv_sq3),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (spQ3.getText() != "" && mAns3.getText().toString().trim().length == 0) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_ans),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (mAns3.getText().toString().length < 4) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_ans1),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (spQ4.getText() == "") {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.tv_sq4),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (spQ4.getText() != "" && mAns4.getText().toString().trim().length == 0) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_ans),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (mAns4.getText().toString().length < 4) {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_ans1),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (encodedString == "") {
            // Images are checked only after every question passes; either slot may hold a restored
            // image or a newly picked one.
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_uplod_civilid1),
              Toast.LENGTH_SHORT
            )
              .show()

          } else if (encodedString1 == "") {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_upload_civilid2),
              Toast.LENGTH_SHORT
            )
              .show()
          } else if (magre.isChecked()) {
            // Sets the only key Next adds before handing the class-level map to the activity;
            // repeated taps overwrite the same key.
            item["index"] = 3
            (activity as SignUpActivity).SignUpPageData(
              item
            )
          } else {
            Toast.makeText(
              activity as SignUpActivity,
              getString(R.string.toast_agre),
              Toast.LENGTH_SHORT
            )
              .show()
          }




        } else {

          Toast.makeText(
            activity as SignUpActivity,
            getString(R.string.toast_conf_password_conflct),
            Toast.LENGTH_SHORT
          )
            .show()
        }


      } else {
        Toast.makeText(
          activity as SignUpActivity,
          getString(R.string.toast_valid_password),
          Toast.LENGTH_SHORT
        ).show()
      }

    }
    // Every edit sends the whole current text, not the change, as a one-entry map under the
    // field's own key, so each call carries the field's latest value.
    mPassword.onChange { it ->
      val item = mutableMapOf<String, Any>()
      item["Password"] = it
      (activity as SignUpActivity).append(item)
    }
    mConfirmPassword.onChange { it ->
      val item = mutableMapOf<String, Any>()
      item["ConfirmPassword"] = it
      (activity as SignUpActivity).append(item)
    }
    mAns1.onChange { it ->
      val item = mutableMapOf<String, Any>()
      item["ans1"] = it
      (activity as SignUpActivity).append(item)
    }
    mAns2.onChange { it ->
      val item = mutableMapOf<String, Any>()
      item["ans2"] = it
      (activity as SignUpActivity).append(item)
    }
    mAns3.onChange { it ->
      val item = mutableMapOf<String, Any>()
      item["ans3"] = it
      (activity as SignUpActivity).append(item)
    }
    mAns4.onChange { it ->
      val item = mutableMapOf<String, Any>()
      item["ans4"] = it
      (activity as SignUpActivity).append(item)
    }

    // Selects the first image slot, so later camera or gallery results go to imageView1 and
    // encodedString. The other container becomes INVISIBLE and keeps its space in the layout.
    btnfrant.setOnClickListener {
      imageuploadId = 1
      requireView().findViewById<RegularButton>(R.id.btnfrant)
        .setBackgroundResource(R.drawable.btn)
      requireView().findViewById<RegularButton>(R.id.btnback).setBackgroundResource(R.drawable.btn_cancel)
      constraintLayout1.setVisibility(View.VISIBLE)
      constraintLayout3.setVisibility(View.INVISIBLE)
    }
    // Selects the second slot, the mirror of the first.
    btnback.setOnClickListener {
      imageuploadId = 2
      requireView().findViewById<RegularButton>(R.id.btnfrant)
        .setBackgroundResource(R.drawable.btn_cancel)
      requireView().findViewById<RegularButton>(R.id.btnback).setBackgroundResource(R.drawable.btn)
      constraintLayout1.setVisibility(View.INVISIBLE)
      constraintLayout3.setVisibility(View.VISIBLE)
    }



    // Offers camera or gallery. onActivityResult stores the result in the slot named by
    // imageuploadId, not by which container was tapped.
    constraintLayout1.setOnClickListener {
      val dialogBuilder = AlertDialog.Builder(activity)
      dialogBuilder.setItems(options) { dialog, which ->


        if (which == 0) {
          // With no output URI, the camera app returns only a small preview bitmap in the result's
          // data extra, and that bitmap is what onActivityResult reads.
          val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)


          startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE)

        } else {
          // Lets the user pick any image; onActivityResult loads it from the returned URI.
          val galeryIntent = Intent(Intent.ACTION_PICK)
          galeryIntent.type = "image/*"
          startActivityForResult(galeryIntent, BROWSE_REQUEST_CODE)
        }

      }


      // Screen width comes from the deprecated Display.width below API 13 and from getSize
      // otherwise.
      val display: Display = (activity as SignUpActivity).windowManager.getDefaultDisplay()
      var width = 0
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
        width = display.width
      } else {
        val size = Point()
        display.getSize(size)
        width = size.x
      }
      val dialog = dialogBuilder.create()
      dialog.show()
      // The dialog takes 90% of the screen width, for example 972 px on a 1080 px screen.
      // setLayout follows show(), so the width applies to the window as it is shown.
      dialog.window?.setLayout((width * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

    }
    // The same chooser for the second container.
    constraintLayout3.setOnClickListener {
      val dialogBuilder = AlertDialog.Builder(activity)
      dialogBuilder.setItems(options) { dialog, which ->
        if (which == 0) {
          val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
          startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE)

        } else {
          val galeryIntent = Intent(Intent.ACTION_PICK)
          galeryIntent.type = "image/*"
          startActivityForResult(galeryIntent, BROWSE_REQUEST_CODE)

        }
      }
        val display: Display = (activity as SignUpActivity).windowManager.getDefaultDisplay()
        var width = 0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            width = display.width
        } else {
            val size = Point()
            display.getSize(size)
            width = size.x
        }

    val dialog = dialogBuilder.create()
    dialog.show()
        dialog.window?.setLayout((width * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)


    }
  }

  /**
   * Loads the question lists through SignUpViewModel. On each emission it rebuilds the four
   * spinner lists, attaches them and restores any question IDs the activity has saved.
   */
  private fun LoadSecQuestions() {

    // Scoped to this fragment, so the ViewModel survives configuration changes but is not shared
    // with the activity.
    signUpViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)


    // The safe call skips observing when getSecQuestions returns null. Because the observer is
    // tied to viewLifecycleOwner, it is removed with the view, and LiveData delivers its latest
    // value to the observer of a new view.
    signUpViewModel.getSecQuestions()?.observe(
      viewLifecycleOwner,
      Observer {
        // Each emission must be a non-null pair: the first response feeds spinners 1 and 2, the
        // second feeds 3 and 4.
        val response: Pair<SecQuestionsResponse, SecQuestionsResponse>? =
          it as Pair<SecQuestionsResponse, SecQuestionsResponse>?
        val secQuestionsList = response!!.first.SEC
        val secQuestionsList1 = response!!.first.SEC
        val secQuestionsList2 = response!!.second.SEC
        val secQuestionsList3 = response!!.second.SEC
        // -1 means the activity holds no saved ID for that spinner, or no listed question has it.
        // If two entries share the ID, the later position wins.
        var index1 = -1
        var index2 = -1
        var index3 = -1
        var index4 = -1
        // Cleared before refilling, so a second emission replaces the items instead of adding to
        // them.
        SecQuestionslist.clear()
        SecQuestionslist1.clear()
        SecQuestionslist2.clear()
        SecQuestionslist3.clear()

        for ((index, secQuestions) in secQuestionsList.withIndex()) {
          // An empty saved ID means there is nothing to restore; the question is added to the list
          // either way.
          if ((activity as SignUpActivity).spQ1 != "") {
            if (secQuestions.QUES_ID.toString() == (activity as SignUpActivity).spQ1) {
              index1 = index

            }
          }
          SecQuestionslist.add(secQuestions)
        }
        for ((index, secQuestions) in secQuestionsList1.withIndex()) {
          if ((activity as SignUpActivity).spQ2 != "") {
            if (secQuestions.QUES_ID.toString() == (activity as SignUpActivity).spQ2) {
              index2 = index

            }
          }
          SecQuestionslist1.add(secQuestions)
        }
        for ((index, secQuestions) in secQuestionsList2.withIndex()) {
          if ((activity as SignUpActivity).spQ3 != "") {
            if (secQuestions.QUES_ID.toString() == (activity as SignUpActivity).spQ3) {
              index3 = index

            }
          }
          SecQuestionslist2.add(secQuestions)
        }
        for ((index, secQuestions) in secQuestionsList3.withIndex()) {
          if ((activity as SignUpActivity).spQ4 != "") {
            if (secQuestions.QUES_ID.toString() == (activity as SignUpActivity).spQ4) {
              index4 = index

            }
          }
          SecQuestionslist3.add(secQuestions)
        }
        // Items go into the adapters before the adapters are attached. Selections are restored
        // only after both steps, so each saved position refers to a loaded item.
        spQ1item.setItems(SecQuestionslist)
        spQ2item.setItems(SecQuestionslist1)
        spQ3item.setItems(SecQuestionslist2)
        spQ4item.setItems(SecQuestionslist3)
        requireView().findViewById<PowerSpinnerView>(R.id.spQ1).setSpinnerAdapter(spQ1item)
        requireView().findViewById<PowerSpinnerView>(R.id.spQ2).setSpinnerAdapter(spQ2item)
        requireView().findViewById<PowerSpinnerView>(R.id.spQ3).setSpinnerAdapter(spQ3item)
        requireView().findViewById<PowerSpinnerView>(R.id.spQ4).setSpinnerAdapter(spQ4item)
        // Restores the position found above; -1 leaves the spinner unselected.
        if (index1 != -1) {
          spQ1.selectItemByIndex(index1)


        }
        if (index2 != -1) {
          spQ2.selectItemByIndex(index2)


        }
        if (index3 != -1) {
          spQ3.selectItemByIndex(index3)


        }
        if (index4 != -1) {
          spQ4.selectItemByIndex(index4)


        }
      })
  }

  /**
   * Sends camera and gallery results to the slot chosen by imageuploadId. Both paths compress the
   * bitmap to JPEG at quality 100 and accept it only if that encoding is under 2 MB. An accepted
   * image is Base64-encoded, shown and passed to the activity under img1 or img2.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == OPEN_CAMERA_REQUEST_CODE) {
        if (data != null && data.getExtras() != null) {
            // The preview arrives as the data extra; a missing or non-Bitmap value ends the method
            // without a message.
            val photo: Bitmap = data.getExtras()!!["data"] as? Bitmap ?: return
            val stream = ByteArrayOutputStream()

            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray = stream.toByteArray()

            val bytes = byteArray.size
            // Size in megabytes of 1024 × 1024 bytes. 1,572,864 bytes gives 1.5 and is accepted,
            // while 2,097,152 bytes gives exactly 2.0 and is refused with toast_file.
            val mb = bytes / (1024.0 * 1024.0)
            if (mb < 2) {
                if (imageuploadId == 1) {

                    // From API 26, java.util.Base64 gives one unbroken line, while
                    // android.util.Base64.DEFAULT below that inserts line breaks. The stored
                    // string's layout therefore depends on the device's API level.
                    encodedString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        java.util.Base64.getEncoder().encodeToString(stream.toByteArray())
                    } else Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)

                    // Hides the slot's title so the preview stands alone.
                    mtitleimageView1.visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.imageView1).setImageBitmap(photo)
                    val item = mutableMapOf<String, Any>()
                    item["img1"] = encodedString
                    (activity as SignUpActivity).append(item)


                } else {

                    // Any imageuploadId other than 1 fills the second slot.
                    encodedString1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        java.util.Base64.getEncoder().encodeToString(stream.toByteArray())
                    } else Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)

                    mtitleimageView2.visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.imageView2).setImageBitmap(photo)
                    val item = mutableMapOf<String, Any>()
                    item["img2"] = encodedString1
                    (activity as SignUpActivity).append(item)
                }
            } else {
                Toast.makeText(
                    activity as SignUpActivity,
                    getString(R.string.toast_file),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }


        }
    }
    // Gallery results use the same size limit, encoding and slot routing as the camera path.
    if (requestCode == BROWSE_REQUEST_CODE) {
        if (data != null) {
            val imageuri = data.getData()
            // Loads the full-size image. The size limit below applies to its quality-100
            // re-encode, not to the source file. No URI, or content that can't be read or
            // decoded, picks nothing.
            val bitmap = try { MediaStore.Images.Media.getBitmap(
                (activity as SignUpActivity).getContentResolver(),
                imageuri
            ) } catch (e: Exception) { null } ?: return
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray = stream.toByteArray()
            val bytes = byteArray.size
            val mb = bytes / (1024.0 * 1024.0)
            if (mb < 2) {
                if (imageuploadId == 1) {


                    // The same API-dependent encoding as the camera path.
                    encodedString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        java.util.Base64.getEncoder().encodeToString(stream.toByteArray())
                    } else Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)


                    requireView().findViewById<ImageView>(R.id.imageView1).setImageBitmap(bitmap)
                    val item = mutableMapOf<String, Any>()
                    item["img1"] = encodedString
                    (activity as SignUpActivity).append(item)

                } else {


                    encodedString1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        java.util.Base64.getEncoder().encodeToString(stream.toByteArray())
                    } else Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)


                    requireView().findViewById<ImageView>(R.id.imageView2).setImageBitmap(bitmap)
                    val item = mutableMapOf<String, Any>()
                    item["img2"] = encodedString1
                    (activity as SignUpActivity).append(item)
                }
            } else {
                Toast.makeText(
                    activity as SignUpActivity,
                    getString(R.string.toast_file),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }


        }
    }
  }

  // callback lambda to calling methods
  private fun EditText.onChange(cb: (String) -> Unit) {
      // Only afterTextChanged forwards anything, and it passes the complete text after each edit.
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          cb(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      })
  }

  /**
   * Dismisses each spinner whose view is visible. It needs a live view, because requireView()
   * throws otherwise, and the null checks skip any spinner id missing from the layout.
   */
  override fun hideSpiner() {

    if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1) != null && requireView().findViewById<PowerSpinnerView>(R.id.spQ1).visibility==View.VISIBLE)
    {
      if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1) != null)
      {
        requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
      }

    }
    if (requireView().findViewById<PowerSpinnerView>(R.id.spQ2) != null && requireView().findViewById<PowerSpinnerView>(R.id.spQ2).visibility==View.VISIBLE)
    {
      if (requireView().findViewById<PowerSpinnerView>(R.id.spQ2) != null)
      {
        requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()
      }


    }
    if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3) != null && requireView().findViewById<PowerSpinnerView>(R.id.spQ3).visibility==View.VISIBLE)
    {
      if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3) != null)
      {
        requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()
      }

    }
    if (requireView().findViewById<PowerSpinnerView>(R.id.spQ4) != null && requireView().findViewById<PowerSpinnerView>(R.id.spQ4).visibility==View.VISIBLE)
    {
      if (requireView().findViewById<PowerSpinnerView>(R.id.spQ4) != null)
      {
        requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()
      }

    }

  }
}
