/*
 * Shows promotion images decoded from base64 text in each PROMO, drawn onto a fresh bitmap with
 * rounded corners. The constructor flag i decides the row size. With 0, every inflated row is
 * forced to fill its parent in both directions; any other value keeps the layout file's own
 * parameters. The image is decoded again each time a row is bound.
 */
package com.privalix.kbe.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.model.PROMO

/**
 * The list type allows null, but getItemCount asserts it is non-null, while onBindViewHolder
 * tolerates null entries.
 */
class PromotionsAdapters(
    val listOfItem: ArrayList<PROMO>?,val i:Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var view: View

        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.promotion_adapter, parent, false)
        if(i==0){
            // Plain ViewGroup.LayoutParams replace the inflated ones, so any margins set in the
            // layout are dropped.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        }
        return POViewHolder(view)

    }

    override fun getItemCount(): Int = listOfItem!!.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry is skipped, so the recycled holder keeps showing whatever it last bound.
        listOfItem?.get(position)?.let { mclass ->
            (holder as POViewHolder).bindView(mclass, position)
        }
    }


    class POViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(
            favData: PROMO,
            position: Int
        ) {
            // PROMO_CLOB is expected to hold base64 text of an encoded image; Base64.DEFAULT
            // accepts line breaks inside it.
            val decodedString: ByteArray = Base64.decode(favData.PROMO_CLOB, Base64.DEFAULT)
            var bitmap: Bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            // The output matches the source's size and config, so the rounded image keeps the same
            // pixel dimensions.
            val output = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height, bitmap.config
            )

            // Draw the decoded image onto a new bitmap with rounded corners
            val canvas = Canvas(output)

            val paint = Paint()
            paint.isAntiAlias = true

            // The rounded rect has exactly the bitmap's size, so the shader maps source pixels one
            // to one, and CLAMP never has to stretch edge pixels.
            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            // The corner radius is 30 bitmap pixels, not dp, so small images look more rounded and
            // large ones less.
            canvas.drawRoundRect(
                RectF(
                    0f, 0f, bitmap.width.toFloat(),
                    bitmap.height.toFloat()
                ), 30f, 30f, paint
            )

            itemView.findViewById<ImageView>(R.id.image_view).setImageBitmap(output)
        }
    }



}
