/*
 * Shows the device's images in a full-screen activity with a three-column grid. onCreate first
 * binds the layout's views, then makes the toolbar the action bar with an up button. It then
 * starts image loading through the content resolver on the IO dispatcher, inside the view model's
 * scope. The view model's galleryItems is observed with this activity as lifecycle owner, and the
 * grid's span sizes come from a lookup built on the same adapter the RecyclerView shows. The
 * binding is held until onDestroy clears it.
 */
package com.alrolio.jellywave.ui.image_picker

import databinding.ImagePickerFullScreenBinding

import app.player.ObserverAdapter

import imagepicker.GalleryAdapter
import imagepicker.GalleryDiffCallback
import imagepicker.GalleryViewModel
import imagepicker.GridSpanLookup
import imagepicker.ImagePickerCallback

import android.content.ContentResolver
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import com.alrolio.jellywave.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImagePickerFullScreen : AppCompatActivity() {

    var binding: ImagePickerFullScreenBinding? = null
    private lateinit var vm: GalleryViewModel
    var adapter: GalleryAdapter? = null

    /**
     * The toolbar's up arrow goes through the same back handling, and returning true marks the
     * event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_image_picker_full_screen, null, false)
        // viewId is reassigned before each lookup, so a failed lookup leaves the exception naming
        // exactly that id; for example, a missing toolbar reports R.id.toolbar.
        var viewId = R.id.appBar
        var viewBinding: ImagePickerFullScreenBinding? = null
        // The app bar is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, viewId) != null) {
            viewId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
            if (recyclerView != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val root = view as ConstraintLayout
                viewId = R.id.textView
                val textView = ViewBindings.findChildViewById<MaterialTextView>(view, viewId)
                if (textView != null) {
                    viewId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, viewId)
                    if (toolbar != null) {
                        viewBinding = ImagePickerFullScreenBinding(root, recyclerView, textView, toolbar)
                    }
                }
            }
        }
        binding = viewBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
        setContentView(binding!!.root)
        setSupportActionBar(binding!!.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(true)
        }

        // Reading value forces the lazy viewModels delegate now, so vm is usable below; the
        // instance is scoped to this activity.
        val viewModel = viewModels<GalleryViewModel>().value
        vm = viewModel
        val resolver: ContentResolver = contentResolver
        // Loading runs off the main thread, and viewModelScope cancels it only when the view model
        // is cleared, not when the activity is recreated.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadImages(resolver)
        }

        // The adapter must exist before it is attached below and before GridSpanLookup wraps it.
        adapter = GalleryAdapter(callback = ImagePickerCallback(this, 1), onSeen = GalleryDiffCallback(0))

        binding!!.recyclerView.adapter = adapter

        vm.galleryItems.observe(this, ObserverAdapter(ImagePickerCallback(this, 0), 1))

        val gridLayoutManager = GridLayoutManager(this, 3)
        // The adapter was just assigned, so the let always yields a lookup here.
        gridLayoutManager.spanSizeLookup = adapter?.let { GridSpanLookup(it) }
        binding!!.recyclerView.layoutManager = gridLayoutManager
    }

    override fun onDestroy() {
        // Dropping the binding releases the view references once the activity is destroyed.
        binding = null
        super.onDestroy()
    }
}
