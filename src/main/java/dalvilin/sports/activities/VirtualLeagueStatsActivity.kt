/*
 * Shows a title and a zoomable stats image, both taken from the intent extras. Glide loads the URL
 * into a PhotoView, and the Done label acts as a back press.
 */
package dalvilin.sports.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import dalvilin.sports.R

class VirtualLeagueStatsActivity : AppCompatActivity() {

    private var titleText: String? = null
    private var statsUrl: String? = null

    private lateinit var ivStats: PhotoView
    private lateinit var tvTitle: TextView
    private lateinit var tvDone: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virtual_stats)

        // Extras are read with safe calls, so a missing extra leaves the title or URL null and the
        // title label shows no text.
        titleText = intent.extras?.getString("title")
        statsUrl = intent.extras?.getString("statsUrl")

        tvTitle = findViewById(R.id.tv_title)
        tvTitle.text = titleText

        tvDone = findViewById(R.id.tv_done)
        tvDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        ivStats = findViewById(R.id.iv_stats)
        // Glide.with(this) ties the image request to this activity's lifecycle.
        Glide.with(this).load(statsUrl).into(ivStats)

    }
}
