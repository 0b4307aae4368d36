package testsupport

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * The host of the seed's images (https://example.com/img/...), which can't be reached here: while started, Glide
 * downloads a small PNG for each of its URLs, as from the network.
 *
 *     ImageHost.start()   // before the screen loads its images
 *     ImageHost.stop()    // in @After
 */
object ImageHost {
    fun start() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val loader = object : ModelLoader<String, InputStream> {
            override fun handles(model: String) = model.startsWith("https://example.com/img/")
            override fun buildLoadData(model: String, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<InputStream> {
                    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) = callback.onDataReady(png.inputStream())
                    override fun cleanup() = Unit
                    override fun cancel() = Unit
                    override fun getDataClass() = InputStream::class.java
                    override fun getDataSource() = DataSource.REMOTE
                })
        }
        Glide.get(RuntimeEnvironment.getApplication()).registry.prepend(String::class.java, InputStream::class.java,
            object : ModelLoaderFactory<String, InputStream> {
                override fun build(factories: MultiModelLoaderFactory) = loader
                override fun teardown() = Unit
            })
    }

    /** Drops Glide with the host, so later tests start without it. */
    fun stop() = Glide.tearDown()
}
