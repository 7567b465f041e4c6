/*
 * Lays out a two-sided playoff bracket inside a FrameLayout: it strokes the connector lines itself
 * in onDraw and adds a positioned child view for each seed, team name, logo, score and details
 * button. setPlayoffSeries is the entry point and must run before anything useful shows. It picks
 * dp dimensions for the league, sizes the view, clears old children and adds the series views
 * through displayPlayoffSeries. For leagues 5 and 10 it also adds header and region labels through
 * displayPlayoffSettings, then invalidates so onDraw rebuilds the line path. onDraw and the child
 * placement read the same dimension fields and repeat the same coordinate formulas, so lines and
 * labels line up only while both sides of that arithmetic change together. Taps on a details
 * button reach seriesClickListener with that button's PlayoffSerie.
 */
package dalvilin.sports.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil
import dalvilin.sports.R
import dalvilin.sports.extensions.convertToString
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

/**
 * Children are placed purely by left and top margins inside this FrameLayout. Because a ViewGroup
 * runs onDraw before drawing its children, the connector lines end up underneath the labels and
 * buttons.
 */
class CustomPlayoffBracketView : FrameLayout {
    /**
     * Stroke paint for every bracket connector. ContextCompat.getColor takes a color resource id,
     * so the attribute lookup has to yield one. The width is 2dp converted to pixels for the
     * current density.
     */
    private val bracketLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor))
        style = Paint.Style.STROKE
        strokeWidth = 2f.toPixel()
    }
    /**
     * Thinner 1dp stroke in the same color, used only for the horizontal rule under the round
     * headers of leagues 5 and 10.
     */
    private val headerLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor))
        style = Paint.Style.STROKE
        strokeWidth = 1f.toPixel()
    }
    /**
     * Rebuilt on every onDraw: it is reset first, then each bracket shape is appended as its own
     * subpath, and the whole path is stroked in one drawPath call at the end.
     */
    private val bracketLinePath = Path()
    /**
     * Kept separate from bracketLinePath so it can be stroked with headerLinePaint. It is reset
     * and drawn only in the header-rule branch.
     */
    private val headerLinePath = Path()
    /**
     * League from the last setPlayoffSeries call; almost every layout choice in this class
     * branches on it. It is 0 until that call, which falls into the default branches everywhere.
     */
    private var leagueId = 0

    /**
     * Receives the PlayoffSerie behind a tapped details button; while null, taps do nothing.
     */
    var seriesClickListener: BaseItemClickListener<PlayoffSerie>? = null

    // Bracket Line drawing and position data
    private var sectionLineWidth = 0f
    /**
     * sectionLineWidth above is the length of one round's column, so round r starts r widths from
     * its outer edge. sectionLineHeight is the vertical distance between the two team lines of a
     * first-round bracket.
     */
    private var sectionLineHeight = 0f
    /**
     * Gap between consecutive first-round brackets, so one row takes u = sectionLineHeight +
     * sectionSpacingY, and later rounds are built from multiples of u.
     */
    private var sectionSpacingY = 0f
    /**
     * Left inset of the left half. The view width adds it twice, so it also acts as the right
     * inset.
     */
    private var bracketMarginX = 0f
    /**
     * Y of the first first-round team line; every bracket Y is an offset from it.
     */
    private var bracketMarginTop = 0f
    /**
     * Only contributes to the view height set in setPlayoffSeries; no drawing formula reads it.
     */
    private var bracketMarginBottom = 0f
    /**
     * Extra horizontal gap between the two halves, added to every right-side X and to the finals
     * span.
     */
    private var finalSpacingX = 0f
    /**
     * Inset of the rotated region titles from the left and right view edges.
     */
    private var regionMarginX = 0f
    /**
     * Top of the round header labels. The header rule is drawn 10dp below headerMarginTop +
     * headerHeight.
     */
    private var headerMarginTop = 0f
    /**
     * Height shared by each round label and date label pair, with each taking half.
     */
    private var headerHeight = 0f
    /**
     * Height of every seed, name and score label. These labels sit directly on their line, so
     * their top margin is the line Y minus this value.
     */
    private var teamLabelHeight = 0f
    /**
     * Distance from the view bottom up to the lower line of the First Four brackets.
     */
    private var firstRoundMarginBottom = 0f
    /**
     * Horizontal gap between neighbouring First Four brackets.
     */
    private var firstRoundSpacingX = 0f
    /**
     * Extra space between the First Four caption and the labels of the brackets beneath it.
     */
    private var firstRoundLabelMarginBottom = 0f

    /**
     * The three standard View constructors, so the view can be created in code or inflated from
     * XML. None of them sets layout data; that comes only from setPlayoffSeries.
     */
    constructor(context : Context) : super(context)
    constructor(context : Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context : Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Traces both halves as mirror images: the left grows rightwards from bracketMarginX and the
     * right grows leftwards from rightEdge. Each bracket is an open three-segment shape joining
     * two team lines at its inner end, and each later round starts at the vertical middle of the
     * two brackets it joins. Before setPlayoffSeries every dimension is 0, so every point
     * collapses onto the origin.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw lines
        bracketLinePath.reset()

        // left side first round
        (0..3).forEach {
            // League 2 leaves out the top first-round bracket on this side. Only the drawing is
            // skipped; the remaining brackets keep their row positions.
            if (leagueId == 2 && it == 0) {
                return@forEach
            }

            // Bracket i starts i rows down. With default sizes at density 1, u = 70 + 50 = 120dp,
            // so bracket 2 has its upper line at 40 + 240 = 280dp and its lower line at 350dp.
            bracketLinePath.moveTo(bracketMarginX, bracketMarginTop + it*(sectionLineHeight+sectionSpacingY))
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + it*(sectionLineHeight+sectionSpacingY))
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + it*(sectionSpacingY+sectionLineHeight) + sectionLineHeight)
            bracketLinePath.lineTo(bracketMarginX, bracketMarginTop + it*(sectionSpacingY+sectionLineHeight) + sectionLineHeight)
        }

        // Leagues 5 and 10 add twelve more brackets, for sixteen first-round rows per side.
        if (leagueId == 5 || leagueId == 10) {
            (4..15).forEach {
                bracketLinePath.moveTo(bracketMarginX, bracketMarginTop + it * (sectionLineHeight + sectionSpacingY))
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + it * (sectionLineHeight + sectionSpacingY))
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) + sectionLineHeight)
                bracketLinePath.lineTo(bracketMarginX, bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) + sectionLineHeight)
            }
        }

        // left side second round
        (0..1).forEach {
            // Second-round bracket i joins first-round brackets 2i and 2i+1. Its top is the middle
            // of bracket 2i (top + 2iu + h/2), and its bottom is the middle of bracket 2i+1 (top +
            // (2i+1)u + h/2 = top + 2iu + 1.5h + s).
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth, bracketMarginTop + it*(sectionLineHeight+sectionSpacingY)*2f + sectionLineHeight/2f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth*2, bracketMarginTop + it*(sectionSpacingY+sectionLineHeight)*2f + sectionLineHeight/2f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth*2, bracketMarginTop + it*(sectionSpacingY+sectionLineHeight)*2f + sectionLineHeight*1.5f + sectionSpacingY)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + it*(sectionSpacingY+sectionLineHeight)*2f + sectionLineHeight*1.5f + sectionSpacingY)
        }

        // Six more second-round brackets for leagues 5 and 10, for eight per side.
        if (leagueId == 5 || leagueId == 10) {
            (2..7).forEach {
                bracketLinePath.moveTo(
                    bracketMarginX + sectionLineWidth,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 2f + sectionLineHeight / 2f
                )
                bracketLinePath.lineTo(
                    bracketMarginX + sectionLineWidth * 2,
                    bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) * 2f + sectionLineHeight / 2f
                )
                bracketLinePath.lineTo(
                    bracketMarginX + sectionLineWidth * 2,
                    bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) * 2f + sectionLineHeight * 1.5f + sectionSpacingY
                )
                bracketLinePath.lineTo(
                    bracketMarginX + sectionLineWidth,
                    bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) * 2f + sectionLineHeight * 1.5f + sectionSpacingY
                )
            }
        }

        // left side third round
        bracketLinePath.moveTo(bracketMarginX + sectionLineWidth*2, bracketMarginTop + sectionLineHeight + sectionSpacingY/2f)
        // Joins the middles of the two second-round brackets: the upper one is at (h/2 + 1.5h +
        // s)/2 = h + s/2 below top, and the lower one is 2u further down, at 3h + 2.5s.
        bracketLinePath.lineTo(bracketMarginX + sectionLineWidth*3, bracketMarginTop + sectionLineHeight + sectionSpacingY/2f)
        bracketLinePath.lineTo(bracketMarginX + sectionLineWidth*3, bracketMarginTop + sectionLineHeight*3 + sectionSpacingY*2.5f)
        bracketLinePath.lineTo(bracketMarginX + sectionLineWidth*2, bracketMarginTop + sectionLineHeight*3 + sectionSpacingY*2.5f)

        // Three more third-round brackets, each shifted a further 4u, so leagues 5 and 10 have
        // four per side.
        if (leagueId == 5 || leagueId == 10) {
            (1..3).forEach {
                bracketLinePath.moveTo(
                    bracketMarginX + sectionLineWidth * 2,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 4f + sectionLineHeight + sectionSpacingY / 2f
                )
                bracketLinePath.lineTo(
                    bracketMarginX + sectionLineWidth * 3,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 4f + sectionLineHeight + sectionSpacingY / 2f
                )
                bracketLinePath.lineTo(
                    bracketMarginX + sectionLineWidth * 3,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 4f + sectionLineHeight * 3 + sectionSpacingY * 2.5f
                )
                bracketLinePath.lineTo(
                    bracketMarginX + sectionLineWidth * 2,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 4f + sectionLineHeight * 3 + sectionSpacingY * 2.5f
                )
            }
        }

        // left side 4th round
        if (leagueId == 5 || leagueId == 10) {
            (0..1).forEach {
                // Fourth-round brackets join pairs of third-round ones. The top at 2h + 1.5s is
                // the middle of third-round bracket 0, the bottom at 6h + 5.5s = 4u + 2h + 1.5s is
                // the middle of bracket 1, and the second bracket is shifted by 8u.
                bracketLinePath.moveTo(
                    bracketMarginX + sectionLineWidth * 3,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 8f + sectionLineHeight * 2 + sectionSpacingY * 1.5f
                )
                bracketLinePath.lineTo(
                    bracketMarginX + sectionLineWidth * 4,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 8f + sectionLineHeight * 2 + sectionSpacingY * 1.5f
                )
                bracketLinePath.lineTo(
                    bracketMarginX + sectionLineWidth * 4,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 8f + sectionLineHeight * 6 + sectionSpacingY * 5.5f
                )
                bracketLinePath.lineTo(
                    bracketMarginX + sectionLineWidth * 3,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 8f + sectionLineHeight * 6 + sectionSpacingY * 5.5f
                )
            }
        } else {
            // Other leagues end the left half with one horizontal finalist line at 1.5h + s below
            // top. The mirrored line further down sits one row lower, at 2.5h + 2s, and round 4 in
            // displayPlayoffSeries puts the final's two teams on these two lines.
            bracketLinePath.moveTo(
                bracketMarginX + sectionLineWidth * 3,
                bracketMarginTop + sectionLineHeight * 1.5f + sectionSpacingY
            )
            bracketLinePath.lineTo(
                bracketMarginX + sectionLineWidth * 4,
                bracketMarginTop + sectionLineHeight * 1.5f + sectionSpacingY
            )
        }

        // left side 5th round
        if (leagueId == 5 || leagueId == 10) {
            // The fifth round joins the two fourth-round middles: (2h + 1.5s + 6h + 5.5s)/2 = 4h +
            // 3.5s, and that plus 8u = 12h + 11.5s.
            bracketLinePath.moveTo(
                bracketMarginX + sectionLineWidth * 4,
                bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f
            )
            bracketLinePath.lineTo(
                bracketMarginX + sectionLineWidth * 5,
                bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f
            )
            bracketLinePath.lineTo(
                bracketMarginX + sectionLineWidth * 5,
                bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f
            )
            bracketLinePath.lineTo(
                bracketMarginX + sectionLineWidth * 4,
                bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f
            )
        }

        // left side 6th round
        if (leagueId == 5 || leagueId == 10) {
            // championship game point
            bracketLinePath.moveTo(
                bracketMarginX + sectionLineWidth * 5,
                bracketMarginTop + sectionLineHeight * 6 + sectionSpacingY * 5.5f
            )
            // The left finalist line spans 5w to 6w at 6h + 5.5s, which is exactly 2u above the
            // fifth-round middle at 8h + 7.5s. The right finalist line is 2u below that middle.
            bracketLinePath.lineTo(
                bracketMarginX + sectionLineWidth * 6,
                bracketMarginTop + sectionLineHeight * 6 + sectionSpacingY * 5.5f
            )
        }

        // x position of the outer edge of the right side
        val rightEdge = if (leagueId == 5 || leagueId == 10) {
            // Leagues 5 and 10 are eleven columns wide: five rounds per side plus a shared finals
            // column. For league 5 at density 1 this gives 140 + 2200 + 80 = 2420dp; adding the
            // same 140dp inset again gives the 2560dp view width set in setPlayoffSeries.
            bracketMarginX + sectionLineWidth*11 + finalSpacingX
        } else {
            // Other leagues are seven columns wide: three rounds per side plus the final. Default
            // sizes give 40 + 1050 + 20 = 1110dp.
            bracketMarginX + sectionLineWidth*7 + finalSpacingX
        }

        // right side first round
        (0..3).forEach {
            // Same league 2 skip as on the left, so both halves stay symmetric.
            if (leagueId == 2 && it == 0) {
                return@forEach
            }

            // Mirror of the left first round: each X is rightEdge minus the left-side offset, and
            // each Y formula is unchanged.
            bracketLinePath.moveTo(
                rightEdge,
                bracketMarginTop + it * (sectionLineHeight + sectionSpacingY)
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth,
                bracketMarginTop + it * (sectionLineHeight + sectionSpacingY)
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth,
                bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) + sectionLineHeight
            )
            bracketLinePath.lineTo(
                rightEdge,
                bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) + sectionLineHeight
            )
        }

        // The same twelve extra rows as on the left, for leagues 5 and 10.
        if (leagueId == 5 || leagueId == 10) {
            (4..15).forEach {
                bracketLinePath.moveTo(
                    rightEdge,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY)
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY)
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth,
                    bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) + sectionLineHeight
                )
                bracketLinePath.lineTo(
                    rightEdge,
                    bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) + sectionLineHeight
                )
            }
        }

        //right side second round
        (0..1).forEach {
            // The mirrored second round runs from rightEdge - w inwards to rightEdge - 2w, with
            // the same Y values as the left.
            bracketLinePath.moveTo(
                rightEdge - sectionLineWidth,
                bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 2f + sectionLineHeight / 2f
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth * 2,
                bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) * 2f + sectionLineHeight / 2f
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth * 2,
                bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) * 2f + sectionLineHeight * 1.5f + sectionSpacingY
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth,
                bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) * 2f + sectionLineHeight * 1.5f + sectionSpacingY
            )
        }

        // Extra mirrored second-round brackets for leagues 5 and 10.
        if (leagueId == 5 || leagueId == 10) {
            (2..7).forEach {
                bracketLinePath.moveTo(
                    rightEdge - sectionLineWidth,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 2f + sectionLineHeight / 2f
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth * 2,
                    bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) * 2f + sectionLineHeight / 2f
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth * 2,
                    bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) * 2f + sectionLineHeight * 1.5f + sectionSpacingY
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth,
                    bracketMarginTop + it * (sectionSpacingY + sectionLineHeight) * 2f + sectionLineHeight * 1.5f + sectionSpacingY
                )
            }
        }

        //right side third round
        bracketLinePath.moveTo(rightEdge - sectionLineWidth*2, bracketMarginTop + sectionLineHeight + sectionSpacingY/2f)
        // The mirrored third round has the same Y ends as the left one, h + s/2 and 3h + 2.5s
        // below top.
        bracketLinePath.lineTo(rightEdge - sectionLineWidth*3, bracketMarginTop + sectionLineHeight + sectionSpacingY/2f)
        bracketLinePath.lineTo(rightEdge - sectionLineWidth*3, bracketMarginTop + sectionLineHeight*3 + sectionSpacingY*2.5f)
        bracketLinePath.lineTo(rightEdge - sectionLineWidth*2, bracketMarginTop + sectionLineHeight*3 + sectionSpacingY*2.5f)

        // Three more mirrored third-round brackets, each shifted by 4u.
        if (leagueId == 5 || leagueId == 10) {
            (1..3).forEach {
                bracketLinePath.moveTo(
                    rightEdge - sectionLineWidth * 2,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 4f + sectionLineHeight + sectionSpacingY / 2f
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth * 3,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 4f + sectionLineHeight + sectionSpacingY / 2f
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth * 3,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 4f + sectionLineHeight * 3 + sectionSpacingY * 2.5f
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth * 2,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 4f + sectionLineHeight * 3 + sectionSpacingY * 2.5f
                )
            }
        }

        // right side 4th round
        if (leagueId == 5 || leagueId == 10) {
            (0..1).forEach {
                // Mirrored fourth round for leagues 5 and 10, from rightEdge - 3w inwards to
                // rightEdge - 4w.
                bracketLinePath.moveTo(
                    rightEdge - sectionLineWidth * 3,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 8f + sectionLineHeight * 2 + sectionSpacingY * 1.5f
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth * 4,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 8f + sectionLineHeight * 2 + sectionSpacingY * 1.5f
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth * 4,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 8f + sectionLineHeight * 6 + sectionSpacingY * 5.5f
                )
                bracketLinePath.lineTo(
                    rightEdge - sectionLineWidth * 3,
                    bracketMarginTop + it * (sectionLineHeight + sectionSpacingY) * 8f + sectionLineHeight * 6 + sectionSpacingY * 5.5f
                )
            }
        }
        else {
            // Right finalist line for other leagues, one row below the left one at 2.5h + 2s. It
            // runs from rightEdge - 3w to rightEdge - 4w, which is mx + 4w + final back to mx + 3w
            // + final.
            bracketLinePath.moveTo(
                rightEdge - sectionLineWidth * 3,
                bracketMarginTop + sectionLineHeight * 2.5f + sectionSpacingY * 2
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth * 4,
                bracketMarginTop + sectionLineHeight * 2.5f + sectionSpacingY * 2
            )
        }

        // right side 5th round
        if (leagueId == 5 || leagueId == 10) {
            // Mirrored fifth round, using the same 4h + 3.5s and 12h + 11.5s ends as the left.
            bracketLinePath.moveTo(
                rightEdge - sectionLineWidth * 4,
                bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth * 5,
                bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth * 5,
                bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth * 4,
                bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f
            )
        }

        // right side 6th round
        if (leagueId == 5 || leagueId == 10) {
            // The right finalist line at 10h + 9.5s runs from mx + 6w + final back to mx + 5w +
            // final. It therefore lies finalSpacingX to the right of the left finalist line and 4u
            // lower.
            bracketLinePath.moveTo(
                rightEdge - sectionLineWidth * 5,
                bracketMarginTop + sectionLineHeight * 10 + sectionSpacingY * 9.5f
            )
            bracketLinePath.lineTo(
                rightEdge - sectionLineWidth * 6,
                bracketMarginTop + sectionLineHeight * 10 + sectionSpacingY * 9.5f
            )
        }

        // 3rd place match lines
        if (leagueId == 11 || leagueId == 76) {
            // Leagues 11 and 76 add two short third-place segments below the final: the left one
            // spans mx + 2.5w to mx + 3.5w, at 4h + 3s below top minus 10 raw pixels. Round 4,
            // section 2 in displayPlayoffSeries uses the same Y and the same end X values.
            bracketLinePath.moveTo(bracketMarginX + 2.5f*sectionLineWidth, bracketMarginTop + 4*sectionLineHeight + sectionSpacingY*3 - 10)
            bracketLinePath.lineTo(bracketMarginX + 3.5f*sectionLineWidth, bracketMarginTop + 4*sectionLineHeight + sectionSpacingY*3 - 10)

            // With the default rightEdge, this segment spans mx + 4.5w + final back to mx + 3.5w +
            // final. That leaves a finalSpacingX gap between the two segments, where the
            // third-place details button is centred.
            bracketLinePath.moveTo(rightEdge - 2.5f*sectionLineWidth, bracketMarginTop + 4*sectionLineHeight + sectionSpacingY*3 - 10)
            bracketLinePath.lineTo(rightEdge - 3.5f*sectionLineWidth, bracketMarginTop + 4*sectionLineHeight + sectionSpacingY*3 - 10)
        }

        // draw header lines
        if (leagueId == 5 || leagueId == 10) {
            // Drawn right away with its own paint instead of being appended to bracketLinePath, so
            // it lands before the bracket lines.
            headerLinePath.reset()
            // The rule spans the measured view width minus bracketMarginX on each side. It reads
            // width, not layoutParams.width.
            headerLinePath.moveTo(bracketMarginX, headerMarginTop + headerHeight + 10f.toPixel())
            headerLinePath.lineTo(width - bracketMarginX, headerMarginTop + headerHeight + 10f.toPixel())
            canvas.drawPath(headerLinePath, headerLinePaint)
        }

        // First Four lines
        if (leagueId == 5) {
            // left side
            bracketLinePath.moveTo(
                width/2 - sectionLineWidth*2f - firstRoundSpacingX*1.5f,
                height - firstRoundMarginBottom - sectionLineHeight
            )
            // The four First Four brackets sit along the bottom, each w wide with gap f =
            // firstRoundSpacingX. Their left edges are width/2 - 2w - 1.5f, width/2 - w - 0.5f,
            // width/2 + 0.5f and width/2 + w + 1.5f, and each has its vertical at its right end.
            // For league 5 at density 1 these are 730, 1030, 1330 and 1630dp.
            bracketLinePath.lineTo(
                width/2 - sectionLineWidth - firstRoundSpacingX*1.5f,
                height - firstRoundMarginBottom - sectionLineHeight
            )
            bracketLinePath.lineTo(
                width/2 - sectionLineWidth - firstRoundSpacingX*1.5f,
                height - firstRoundMarginBottom
            )
            bracketLinePath.lineTo(
                width/2 - sectionLineWidth*2f - firstRoundSpacingX*1.5f,
                height - firstRoundMarginBottom
            )

            // Second First Four bracket, ending half a gap left of the centre.
            bracketLinePath.moveTo(
                width/2 - sectionLineWidth - firstRoundSpacingX/2f,
                height - firstRoundMarginBottom - sectionLineHeight
            )
            bracketLinePath.lineTo(
                width/2 - firstRoundSpacingX/2f,
                height - firstRoundMarginBottom - sectionLineHeight
            )
            bracketLinePath.lineTo(
                width/2 - firstRoundSpacingX/2f,
                height - firstRoundMarginBottom
            )
            bracketLinePath.lineTo(
                width/2 - sectionLineWidth - firstRoundSpacingX/2f,
                height - firstRoundMarginBottom
            )

            // right side
            bracketLinePath.moveTo(
                width/2 + firstRoundSpacingX/2f,
                height - firstRoundMarginBottom - sectionLineHeight
            )
            // Third bracket, starting half a gap right of the centre.
            bracketLinePath.lineTo(
                width/2 + sectionLineWidth + firstRoundSpacingX/2f,
                height - firstRoundMarginBottom - sectionLineHeight
            )
            bracketLinePath.lineTo(
                width/2 + sectionLineWidth + firstRoundSpacingX/2f,
                height - firstRoundMarginBottom
            )
            bracketLinePath.lineTo(
                width/2 + firstRoundSpacingX/2f,
                height - firstRoundMarginBottom
            )

            // Fourth bracket, one width plus one and a half gaps right of the centre.
            bracketLinePath.moveTo(
                width/2 + sectionLineWidth + firstRoundSpacingX*1.5f,
                height - firstRoundMarginBottom - sectionLineHeight
            )
            bracketLinePath.lineTo(
                width/2 + sectionLineWidth*2f + firstRoundSpacingX*1.5f,
                height - firstRoundMarginBottom - sectionLineHeight
            )
            bracketLinePath.lineTo(
                width/2 + sectionLineWidth*2f + firstRoundSpacingX*1.5f,
                height - firstRoundMarginBottom
            )
            bracketLinePath.lineTo(
                width/2 + sectionLineWidth + firstRoundSpacingX*1.5f,
                height - firstRoundMarginBottom
            )
        }

        // One stroke draws every subpath appended above.
        canvas.drawPath(bracketLinePath, bracketLinePaint)
    }

    /**
     * Entry point: stores the league, picks dimensions, sizes the view, rebuilds all children and
     * requests a redraw. Calling it again replaces the earlier content rather than adding to it.
     * playoffSettings is only read for leagues 5 and 10, and null is accepted there.
     */
    fun setPlayoffSeries(playoffSeries: List<PlayoffSerie>, playoffSettings: PlayoffSettings?, leagueId: Int) {
        // Stored first, because the helpers called below and onDraw all branch on this field.
        this.leagueId = leagueId

        // Update dimensions and margins for the league
        teamLabelHeight = 26f.toPixel()
        // All values are dp converted to pixels. Changing one here moves both the drawn lines and
        // the child views, since both read these fields.
        when(leagueId) {
            // League 5 is the only branch that assigns the First Four fields, and onDraw draws the
            // First Four lines only for this league.
            5 -> {
                sectionLineWidth = 200f.toPixel()
                sectionLineHeight = 60f.toPixel()
                sectionSpacingY = 50f.toPixel()
                bracketMarginX = 140f.toPixel()
                bracketMarginTop = 200f.toPixel()
                bracketMarginBottom = 180f.toPixel()
                finalSpacingX = 80f.toPixel()
                regionMarginX = 20f.toPixel()
                headerMarginTop = 30f.toPixel()
                headerHeight = 60f.toPixel()
                firstRoundMarginBottom = 40f.toPixel()
                firstRoundSpacingX = 100f.toPixel()
                firstRoundLabelMarginBottom = 40f.toPixel()
            }
            // Same grid as league 5, but with narrower side insets, a smaller bottom margin and no
            // region inset.
            10 -> {
                sectionLineWidth = 200f.toPixel()
                sectionLineHeight = 60f.toPixel()
                sectionSpacingY = 50f.toPixel()
                bracketMarginX = 50f.toPixel()
                bracketMarginTop = 200f.toPixel()
                bracketMarginBottom = 40f.toPixel()
                finalSpacingX = 80f.toPixel()
                regionMarginX = 0f.toPixel()
                headerMarginTop = 30f.toPixel()
                headerHeight = 60f.toPixel()
            }
            else -> {
                // Four-row layout with shorter columns and taller rows. The header and region
                // fields are not assigned here, because their labels are only built for leagues 5
                // and 10.
                sectionLineWidth = 150f.toPixel()
                sectionLineHeight = 70f.toPixel()
                sectionSpacingY = 50f.toPixel()
                bracketMarginX = 40f.toPixel()
                bracketMarginTop = 40f.toPixel()
                bracketMarginBottom = 40f.toPixel()
                finalSpacingX = 20f.toPixel()
            }
        }

        // An explicit pixel size from the grid, so the parent lays this view out at the full
        // bracket size.
        val params = when(leagueId) {
            5 -> {
                // Width = two insets + 11 columns + the finals gap; height = top and bottom
                // margins + 16 line heights + 15 gaps. For league 5 at density 1 that is 280 +
                // 2200 + 80 = 2560dp wide and 200 + 180 + 960 + 750 = 2090dp tall.
                LayoutParams(
                    (bracketMarginX*2 + sectionLineWidth*11 + finalSpacingX).toInt(),
                    (bracketMarginTop + bracketMarginBottom + sectionLineHeight*16 + sectionSpacingY*15).toInt()
                )
            }
            10 -> {
                LayoutParams(
                    (bracketMarginX*2 + sectionLineWidth*11 + finalSpacingX).toInt(),
                    (bracketMarginTop + bracketMarginBottom + sectionLineHeight*16 + sectionSpacingY*15).toInt()
                )
            }
            else -> {
                // Default at density 1: 80 + 1050 + 20 = 1150dp wide and 40 + 40 + 280 + 150 =
                // 510dp tall.
                LayoutParams(
                    (bracketMarginX*2 + sectionLineWidth*7 + finalSpacingX).toInt(),
                    (bracketMarginTop + bracketMarginBottom + sectionLineHeight*4 + sectionSpacingY*3).toInt()
                )
            }
        }
        // Has to be assigned before the children are built, because the First Four positions read
        // layoutParams.width and height.
        layoutParams = params

        // Drops the children from an earlier call, so repeated calls don't stack labels on top of
        // each other.
        removeAllViews()

        // Adds the seed, name, logo, score and button views for every series.
        displayPlayoffSeries(playoffSeries)

        // Header and region labels exist only in the sixteen-row layout.
        if (leagueId == 5 || leagueId == 10) {
            displayPlayoffSettings(playoffSettings)
        }

        // Triggers onDraw so the connector path is rebuilt with the new dimensions and leagueId.
        invalidate()
    }

    /**
     * For each series, maps its normalised round and DisplaySection to a start point (seriesX,
     * seriesY) for team 1 and an end point (seriesXEnd, seriesYEnd) for team 2, matching lines
     * traced in onDraw. It then adds seed, logo, name and score labels above those lines and a
     * details button between them. rightSide mirrors the horizontal order, so on both halves the
     * seed sits past the line's outer end and the score at its inner end.
     */
    private fun displayPlayoffSeries(series: List<PlayoffSerie>) {
        // Seed column width: 20dp normally, widened to 36dp for soccer leagues and for leagues 1
        // and 6.
        val gameInfoWidth = if (League.sportIDFromID(leagueId) != League.SPORT_SOCCER && leagueId != 1 && leagueId != 6) {
            20f.toPixel()
        } else {
            36f.toPixel()
        }
        // Gap kept between a score label and the inner end of its line.
        val gameInfoColon = 2f.toPixel()
        val teamLabelPadding = 2f.toPixel()
        val teamIconMargin = 4f.toPixel()
        val teamIconSize = 20f.toPixel()

        // Declared without values and assigned once in the when below. The branches currently give
        // the same sizes and differ only in championshipRound.
        val teamValueWidth: Float
        val gameButtonWidth: Float
        val gameButtonHeight: Float
        val championshipRound: Int
        // championshipRound is the normalised round of the final: 6 for leagues 5 and 10, 4 for
        // the rest. In that round team 1 takes left-side placement and team 2 right-aligned
        // placement.
        when (leagueId) {
            5 -> {
                teamValueWidth = 24f.toPixel()
                gameButtonWidth = 100f.toPixel()
                gameButtonHeight = 22f.toPixel()
                championshipRound = 6
            }
            10 -> {
                teamValueWidth = 24f.toPixel()
                gameButtonWidth = 100f.toPixel()
                gameButtonHeight = 22f.toPixel()
                championshipRound = 6
            }
            else -> {
                teamValueWidth = 24f.toPixel()
                gameButtonWidth = 100f.toPixel()
                gameButtonHeight = 22f.toPixel()
                championshipRound = 4
            }
        }

        // Small centred seed text that shrinks from 12sp down to 8sp, in 1sp steps, to fit
        // gameInfoWidth.
        fun createSeedLabel(): TextView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 12f
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor)))
        }

        // Fixed 16sp size: a long name is cut with a trailing ellipsis rather than shrunk.
        fun createTeamNameLabel(): TextView = TextView(context).apply {
            textSize = 16f
            gravity = Gravity.CENTER
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }

        // Score text that shrinks between 18sp and 8sp to fit the 24dp teamValueWidth box.
        fun createValueLabel(): TextView = AppCompatTextView(context).apply {
            // note - make sure to modify the size of teamValueWidth above to match the autosize values
            textSize = 18f
            gravity = Gravity.CENTER
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 18, 1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.blueTextColor)))
        }

        // Outlined button whose text color is replaced later for game statuses 1 and 2. setPadding
        // here takes raw pixels, not dp.
        fun createDetailsButton(): Button = Button(context).apply {
            textSize = 13f
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.dr_rounded_stroke_gray)
            setPadding(2, 2, 2, 2)
            isAllCaps = false
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.blueTextColor)))
        }

        // Large region name for a First Four bracket, sized to its content.
        fun createFirstRoundRegionLabel(): TextView = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 24f
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }

        // third place match label
        if (leagueId == 11 || leagueId == 76) {
            // For leagues 11 and 76, a caption above the third-place segments. Its box starts at
            // mx + 3w, is w + finalSpacingX wide and 28dp tall, with its top at top + 3h + 3s
            // (default at density 1: left 490dp, top 400dp).
            val firstRoundSingleLabel = TextView(context)
            val singlePadding = 28f.toPixel().toInt()
            val seriesLayoutParams = LayoutParams(
                (sectionLineWidth + finalSpacingX).toInt(),
                singlePadding
            ).apply {
                leftMargin = (bracketMarginX + sectionLineWidth * 3f).toInt()
                topMargin = (bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 3f).toInt()
            }
            firstRoundSingleLabel.layoutParams = seriesLayoutParams
            firstRoundSingleLabel.textSize = 18f
            firstRoundSingleLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
            firstRoundSingleLabel.setText(R.string.bracket_view_third_place_match)

            addView(firstRoundSingleLabel)
        }

        // games
        series.forEach {
            // Normalises rounds so one position table serves every league. League 5 counts its
            // First Four as Round 1, so its rounds shift down by one and the First Four becomes
            // round 0. A null Round becomes 0, or -1 for league 5, and -1 matches no position
            // branch.
            val round = if (leagueId == 5) {
                (it.Round ?: 0) - 1
            } else {
                it.Round ?: 0
            }
            // Team 1 is placed relative to (seriesX, seriesY) and team 2 relative to (seriesXEnd,
            // seriesYEnd). A round or section that matches no branch keeps these at 0.
            var seriesX = 0f
            var seriesY = 0f
            var rightSide = false
            var seriesXEnd = 0f
            var seriesYEnd = 0f

            when (round) {
                // First Four: both teams share one X and sit on the upper and lower lines of the
                // bracket, using the same left-edge formula as onDraw. For league 5 at density 1,
                // section 3 gives 1280 + 0 + 100 × 0.5 = 1330dp.
                0 -> {
                    // first round positions
                    seriesX = (layoutParams.width / 2 + sectionLineWidth*(it.DisplaySection-3) + firstRoundSpacingX*(it.DisplaySection-2.5)).toFloat()

                    seriesY = layoutParams.height - firstRoundMarginBottom - sectionLineHeight
                    seriesYEnd = layoutParams.height - firstRoundMarginBottom

                    seriesXEnd = seriesX
                }
                // One bracket per first-round row. Sections past the left half's row count
                // continue on the right, at row DisplaySection minus that count.
                1 -> {
                // second/first round positions
                    when (leagueId) {
                        5 -> {
                            // Sections 1-16 are left rows and 17-32 right rows. For league 5 at
                            // density 1, section 20 is right row 3: y = 200 + 3 × 110 = 530dp, and
                            // X is the right outer edge.
                            if (it.DisplaySection > 16) {
                                // right side
                                seriesX = bracketMarginX + sectionLineWidth*11 + finalSpacingX
                                seriesY = bracketMarginTop + (it.DisplaySection-17)*(sectionLineHeight + sectionSpacingY)
                                seriesYEnd = seriesY + sectionLineHeight
                                seriesXEnd = seriesX
                                rightSide = true
                            }
                            else {
                                // left side
                                seriesX = bracketMarginX
                                seriesY = bracketMarginTop + (it.DisplaySection-1)*(sectionLineHeight + sectionSpacingY)
                                seriesYEnd = seriesY + sectionLineHeight
                                seriesXEnd = seriesX
                                rightSide = false
                            }
                        }
                        10 -> {
                            if (it.DisplaySection > 16) {
                                // right side
                                seriesX = bracketMarginX + sectionLineWidth*11 + finalSpacingX
                                seriesY = bracketMarginTop + (it.DisplaySection-17)*(sectionLineHeight + sectionSpacingY)
                                seriesYEnd = seriesY + sectionLineHeight
                                seriesXEnd = seriesX
                                rightSide = true
                            }
                            else {
                                // left side
                                seriesX = bracketMarginX
                                seriesY = bracketMarginTop + (it.DisplaySection-1)*(sectionLineHeight + sectionSpacingY)
                                seriesYEnd = seriesY + sectionLineHeight
                                seriesXEnd = seriesX
                                rightSide = false
                            }
                        }
                        else -> {
                            // Four rows per side: sections 1-4 on the left, 5-8 on the right.
                            if (it.DisplaySection > 4) {
                                // right side
                                seriesX = bracketMarginX + sectionLineWidth*7 + finalSpacingX
                                seriesY = bracketMarginTop + (it.DisplaySection-5)*(sectionLineHeight + sectionSpacingY)
                                seriesYEnd = seriesY + sectionLineHeight
                                seriesXEnd = seriesX
                                rightSide = true
                            }
                            else {
                                // left side
                                seriesX = bracketMarginX
                                seriesY = bracketMarginTop + (it.DisplaySection-1)*(sectionLineHeight + sectionSpacingY)
                                seriesYEnd = seriesY + sectionLineHeight
                                seriesXEnd = seriesX
                                rightSide = false
                            }
                        }
                    }
                }
                2 -> {
                    when (leagueId) {
                        5 -> {
                            // Second round: sections 1-8 left, 9-16 right. Y starts at the middle
                            // of a first-round pair and the end is h + s lower. For league 5,
                            // section 10 gives y = 200 + 30 + 220 = 450dp.
                            if (it.DisplaySection > 8) {
                                // right side
                                seriesX = bracketMarginX + sectionLineWidth*10 + finalSpacingX
                                seriesY = bracketMarginTop + sectionLineHeight/2 + (it.DisplaySection-9)*(sectionLineHeight + sectionSpacingY)*2
                                seriesYEnd = seriesY + sectionLineHeight + sectionSpacingY
                                seriesXEnd = seriesX
                                rightSide = true
                            }
                            else {
                                // left side
                                seriesX = bracketMarginX + sectionLineWidth
                                seriesY = bracketMarginTop + sectionLineHeight/2 + (it.DisplaySection-1)*(sectionLineHeight + sectionSpacingY)*2
                                seriesYEnd = seriesY + sectionLineHeight + sectionSpacingY
                                seriesXEnd = seriesX
                                rightSide = false
                            }
                        }
                        10 -> {
                            if (it.DisplaySection > 8) {
                                // right side
                                seriesX = bracketMarginX + sectionLineWidth*10 + finalSpacingX
                                seriesY = bracketMarginTop + sectionLineHeight/2 + (it.DisplaySection-9)*(sectionLineHeight + sectionSpacingY)*2
                                seriesYEnd = seriesY + sectionLineHeight + sectionSpacingY
                                seriesXEnd = seriesX
                                rightSide = true
                            }
                            else {
                                // left side
                                seriesX = bracketMarginX + sectionLineWidth
                                seriesY = bracketMarginTop + sectionLineHeight/2 + (it.DisplaySection-1)*(sectionLineHeight + sectionSpacingY)*2
                                seriesYEnd = seriesY + sectionLineHeight + sectionSpacingY
                                seriesXEnd = seriesX
                                rightSide = false
                            }
                        }
                        else -> {
                            // Default second round: sections 1-2 left, 3-4 right, with the right X
                            // = mx + 6w + final = rightEdge - w. Section 3 at density 1 gives X
                            // 960dp, y 75dp and end y 195dp.
                            if (it.DisplaySection > 2) {
                                // right side
                                seriesX = bracketMarginX + sectionLineWidth*6 + finalSpacingX
                                seriesY = bracketMarginTop + sectionLineHeight/2 + (it.DisplaySection-3)*(sectionLineHeight + sectionSpacingY)*2
                                seriesYEnd = seriesY + sectionLineHeight + sectionSpacingY
                                seriesXEnd = seriesX
                                rightSide = true
                            }
                            else {
                                // left side
                                seriesX = bracketMarginX + sectionLineWidth
                                seriesY = bracketMarginTop + sectionLineHeight/2 + (it.DisplaySection-1)*(sectionLineHeight + sectionSpacingY)*2
                                seriesYEnd = seriesY + sectionLineHeight + sectionSpacingY
                                seriesXEnd = seriesX
                                rightSide = false
                            }
                        }
                    }
                }
                3 -> {
                    when (leagueId) {
                        5 -> {
                            // Third round: sections 1-4 left, 5-8 right, 4u apart. Team 2 is 2u
                            // below team 1, matching the third-round connector.
                            if (it.DisplaySection > 4) {
                                // right side
                                seriesX = bracketMarginX + sectionLineWidth*9 + finalSpacingX
                                seriesY = bracketMarginTop + sectionLineHeight + sectionSpacingY/2f + (it.DisplaySection-5)*(sectionLineHeight + sectionSpacingY)*4
                                seriesYEnd = seriesY + (sectionLineHeight + sectionSpacingY)*2
                                seriesXEnd = seriesX
                                rightSide = true
                            }
                            else {
                                // left side
                                seriesX = bracketMarginX + sectionLineWidth*2
                                seriesY = bracketMarginTop + sectionLineHeight + sectionSpacingY/2f + (it.DisplaySection-1)*(sectionLineHeight + sectionSpacingY)*4
                                seriesYEnd = seriesY + (sectionLineHeight + sectionSpacingY)*2
                                seriesXEnd = seriesX
                                rightSide = false
                            }
                        }
                        10 -> {
                            if (it.DisplaySection > 4) {
                                // right side
                                seriesX = bracketMarginX + sectionLineWidth*9 + finalSpacingX
                                seriesY = bracketMarginTop + sectionLineHeight + sectionSpacingY/2f + (it.DisplaySection-5)*(sectionLineHeight + sectionSpacingY)*4
                                seriesYEnd = seriesY + (sectionLineHeight + sectionSpacingY)*2
                                seriesXEnd = seriesX
                                rightSide = true
                            }
                            else {
                                // left side
                                seriesX = bracketMarginX + sectionLineWidth*2
                                seriesY = bracketMarginTop + sectionLineHeight + sectionSpacingY/2f + (it.DisplaySection-1)*(sectionLineHeight + sectionSpacingY)*4
                                seriesYEnd = seriesY + (sectionLineHeight + sectionSpacingY)*2
                                seriesXEnd = seriesX
                                rightSide = false
                            }
                        }
                        else -> {
                            // Default third round has one bracket per side; any other section
                            // keeps seriesX at 0.
                            if (it.DisplaySection == 1) {
                                // left side
                                seriesX = bracketMarginX + sectionLineWidth*2
                                rightSide = false
                            }
                            else if (it.DisplaySection == 2) {
                                // right side
                                seriesX = bracketMarginX + sectionLineWidth * 5 + finalSpacingX
                                rightSide = true
                            }

                            // Both sides share these Ys: top + h + s/2 down to 2h + 2s below that,
                            // matching the drawn third-round connector.
                            seriesY = bracketMarginTop + sectionLineHeight + sectionSpacingY/2
                            seriesYEnd = seriesY + sectionLineHeight*2 + sectionSpacingY*2
                            seriesXEnd = seriesX
                        }
                    }
                }
                // For leagues 5 and 10, round 4 is an ordinary round with two brackets per side.
                // For the others it holds the final (section 1) and the third-place game (section
                // 2).
                4 -> {
                    if ((leagueId == 5 || leagueId == 10)) {
                        if (it.DisplaySection > 2) {
                            // right side
                            seriesX = bracketMarginX + sectionLineWidth*8 + finalSpacingX
                            seriesY = bracketMarginTop + sectionLineHeight*2 + sectionSpacingY*1.5f + (it.DisplaySection-3)*(sectionLineHeight + sectionSpacingY)*8
                            seriesYEnd = seriesY + (sectionLineHeight + sectionSpacingY)*4
                            seriesXEnd = seriesX
                            rightSide = true
                        }
                        else {
                            // left side
                            seriesX = bracketMarginX + sectionLineWidth*3
                            seriesY = bracketMarginTop + sectionLineHeight*2 + sectionSpacingY*1.5f + (it.DisplaySection-1)*(sectionLineHeight + sectionSpacingY)*8
                            seriesYEnd = seriesY + (sectionLineHeight + sectionSpacingY)*4
                            seriesXEnd = seriesX
                            rightSide = false
                        }
                    }
                    else {
                        // Team 1 uses the left finalist line's start, and team 2 the right line's
                        // far end (seriesXEnd includes finalSpacingX), so the finalists sit on the
                        // two offset lines drawn in onDraw.
                        when (it.DisplaySection) {
                            1 -> {
                                // final game
                                seriesX = bracketMarginX + sectionLineWidth*3
                                seriesY = bracketMarginTop + sectionLineHeight*1.5f + sectionSpacingY
                                seriesYEnd = bracketMarginTop + sectionLineHeight*2.5f + sectionSpacingY*2
                                seriesXEnd = bracketMarginX + sectionLineWidth*4 + finalSpacingX
                            }
                            // Third-place game: both teams share one Y. Team 1 starts on the left
                            // segment at mx + 2.5w, and team 2 right-aligns to mx + 4.5w + final,
                            // the outer ends of the two short segments.
                            2 -> {
                                // 3rd place game
                                seriesX = bracketMarginX + sectionLineWidth*2.5f
                                seriesY = bracketMarginTop + sectionLineHeight*4 + sectionSpacingY*3 - 10
                                seriesYEnd = seriesY

                                seriesXEnd = bracketMarginX + sectionLineWidth*4.5f + finalSpacingX
                            }
                        }
                    }
                }
                // Round 5 exists only in the sixteen-row layout. Section 1 is the left Final Four
                // bracket and any other section the right one; both span 8u down from 4h + 3.5s.
                5 -> {
                    if ((leagueId == 5 || leagueId == 10)) {
                        // final four
                        if (it.DisplaySection != 1) {
                            // right side
                            seriesX = bracketMarginX + sectionLineWidth * 7 + finalSpacingX
                            rightSide = true
                        } else {
                            // left side
                            seriesX = bracketMarginX + sectionLineWidth * 4
                            rightSide = false
                        }
                        seriesY = bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f
                        seriesYEnd = seriesY + (sectionLineHeight + sectionSpacingY) * 8
                        seriesXEnd = seriesX
                    }
                }
                // Finals, with no league check. Team 1 is on the left line at 6h + 5.5s, and team
                // 2 right-aligns to mx + 6w + final on the right line at 10h + 9.5s.
                6 -> {
                    // finals
                    seriesX = bracketMarginX + sectionLineWidth*5
                    seriesY = bracketMarginTop + sectionLineHeight*6 + sectionSpacingY*5.5f
                    seriesYEnd = bracketMarginTop + sectionLineHeight*10 + sectionSpacingY*9.5f
                    seriesXEnd = bracketMarginX + sectionLineWidth*6 + finalSpacingX
                }
            }

            // No seed means no seed label. The default text wraps the seed in parentheses, e.g.
            // "(3)".
            if (it.Team1Seed != null) {
                val seedLabel = createSeedLabel()

                // adjust seed labels for sub seed values
                var seedText = String.format("(%d)", it.Team1Seed)
                // Sub-seeds are ignored for leagues 5 and 10. For leagues 1 and 6 the sub-seed
                // comes first ("X 3" for sub-seed X and seed 3); for the rest it goes inside the
                // parentheses ("(3X)").
                if (it.Team1SubSeed != null && leagueId != 5 && leagueId != 10) {
                    seedText = if (leagueId == 1 || leagueId == 6) {
                        String.format("%s %d", it.Team1SubSeed, it.Team1Seed)
                    } else {
                        String.format("(%d%s)", it.Team1Seed, it.Team1SubSeed)
                    }
                }
                seedLabel.text = seedText

                // Right-side brackets before the final put the seed just right of seriesX, the
                // line's outer end. Everything else, including team 1 of the final, puts it just
                // left of seriesX. The top is one label height above the line, so the text rests
                // on it.
                if (rightSide && round < championshipRound) {
                    val layoutParams = LayoutParams(
                        gameInfoWidth.toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesX).toInt()
                        topMargin = (seriesY - teamLabelHeight).toInt()
                    }
                    seedLabel.layoutParams = layoutParams
                } else {
                    val layoutParams = LayoutParams(
                        gameInfoWidth.toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesX - gameInfoWidth).toInt()
                        topMargin = (seriesY - teamLabelHeight).toInt()
                    }
                    seedLabel.layoutParams = layoutParams
                }

                addView(seedLabel)
            }

            // A null name skips both the name and the logo, even when the team ID is known.
            if (it.Team1Name != null) {
                val teamLabel = createTeamNameLabel()
                // The winning team's name is drawn in bold.
                if (it.WinningTeamID == it.Team1ID) {
                    teamLabel.typeface = Typeface.DEFAULT_BOLD
                }
                teamLabel.text = it.Team1Name

                // Name width = w - score width - colon gap - padding - logo, e.g. 150 - 24 - 2 - 2
                // - 20 = 102dp with default sizes. On the right side the name starts just past the
                // score at the inner end; on the left it starts right after the logo.
                if (rightSide && round < championshipRound) {
                    val layoutParams = LayoutParams(
                        (sectionLineWidth - teamValueWidth - gameInfoColon - teamLabelPadding - teamIconSize).toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesX - sectionLineWidth + gameInfoColon + teamValueWidth).toInt()
                        topMargin = (seriesY - teamLabelHeight).toInt()
                    }
                    teamLabel.layoutParams = layoutParams
                } else {
                    val layoutParams = LayoutParams(
                        (sectionLineWidth - teamValueWidth - gameInfoColon - teamLabelPadding - teamIconSize).toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesX + teamLabelPadding + teamIconSize).toInt()
                        topMargin = (seriesY - teamLabelHeight).toInt()
                    }
                    teamLabel.layoutParams = layoutParams
                }

                addView(teamLabel)

                // The logo sits inside the seed, at the line's outer end, with its bottom 4dp
                // above the line.
                val teamIcon = ImageView(context)
                if (rightSide && round < championshipRound) {
                    val layoutParams = LayoutParams(
                        teamIconSize.toInt(),
                        teamIconSize.toInt()
                    ).apply {
                        leftMargin = (seriesX - teamLabelPadding - teamIconSize).toInt()
                        topMargin = (seriesY - teamIconSize - teamIconMargin).toInt()
                    }
                    teamIcon.layoutParams = layoutParams
                } else {
                    val layoutParams = LayoutParams(
                        teamIconSize.toInt(),
                        teamIconSize.toInt()
                    ).apply {
                        leftMargin = (seriesX + teamLabelPadding).toInt()
                        topMargin = (seriesY - teamIconSize - teamIconMargin).toInt()
                    }
                    teamIcon.layoutParams = layoutParams
                }

                // The image is requested only when an ID exists. The view is added either way, so
                // an empty logo still takes its slot.
                it.Team1ID?.let { Id ->
                    val url = getTeamImageUrl(Id)
                    SportsUIUtils.displayImage(teamIcon, url)
                }

                addView(teamIcon)
            }

            // A score label is added when series wins are known or the game is not in status 1. A
            // null Game also passes, because the safe call yields null, which is not 1.
            if (it.Team1Wins != null || it.Game?.Status != 1) {
                val teamLabel = createValueLabel()
                // Series wins come first. Otherwise the score of whichever Game side matches
                // Team1ID is shown, as "score(sub-score)", e.g. "2(4)", when a sub-score exists.
                // If neither side matches, the label stays empty.
                if (it.Team1Wins != null) {
                    teamLabel.text = it.Team1Wins.toString()
                } else if (it.Team1ID == it.Game?.AwayTeamID) {
                    if (it.Game?.AwaySubScore != null) {
                        teamLabel.text = String.format("%d(%d)", it.Game?.AwayScore, it.Game?.AwaySubScore)
                    } else {
                        teamLabel.text = it.Game?.AwayScore?.toString()
                    }
                } else if (it.Team1ID == it.Game?.HomeTeamID) {
                    if (it.Game?.HomeSubScore != null) {
                        teamLabel.text = String.format("%d(%d)", it.Game?.HomeScore, it.Game?.HomeSubScore)
                    } else {
                        teamLabel.text = it.Game?.HomeScore?.toString()
                    }
                }
                // The score sits at the inner end of the line: seriesX - w + colon on the right
                // side, or seriesX + w - colon - score width on the left. Default left first
                // round: 40 + 150 - 2 - 24 = 164dp.
                if (rightSide && round < championshipRound) {
                    val layoutParams = LayoutParams(
                        teamValueWidth.toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesX - sectionLineWidth + gameInfoColon).toInt()
                        topMargin = (seriesY - teamLabelHeight).toInt()
                    }
                    teamLabel.layoutParams = layoutParams
                } else {
                    val layoutParams = LayoutParams(
                        teamValueWidth.toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesX + sectionLineWidth - gameInfoColon - teamValueWidth).toInt()
                        topMargin = (seriesY - teamLabelHeight).toInt()
                    }
                    teamLabel.layoutParams = layoutParams
                }

                addView(teamLabel)
            }

            // Team 2 mirrors team 1, but it is placed from the end point and uses the opposite
            // side test.
            if (it.Team2Seed != null) {
                val seedLabel = createSeedLabel()

                // adjust seed labels for sub seed values
                var seedText = String.format("(%d)", it.Team2Seed)
                if (it.Team2SubSeed != null && leagueId != 5 && leagueId != 10) {
                    seedText = if (leagueId == 1 || leagueId == 6) {
                        String.format("%s %d", it.Team2SubSeed, it.Team2Seed)
                    } else {
                        String.format("(%d%s)", it.Team2Seed, it.Team2SubSeed)
                    }
                }
                seedLabel.text = seedText

                // Unlike team 1's test, this one sends the final (round == championshipRound) to
                // the right-aligned branch along with the right side, so the final's teams face
                // each other across the finals gap.
                if (!rightSide && round != championshipRound) {
                    val layoutParams = LayoutParams(
                        gameInfoWidth.toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        // Left layout: the seed sits just left of seriesXEnd, on team 2's line at
                        // seriesYEnd.
                        leftMargin = (seriesXEnd - gameInfoWidth).toInt()
                        topMargin = (seriesYEnd - teamLabelHeight).toInt()
                    }
                    seedLabel.layoutParams = layoutParams
                } else {
                    val layoutParams = LayoutParams(
                        gameInfoWidth.toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        // Right-aligned layout: the seed sits just right of seriesXEnd, past the
                        // line's outer end.
                        leftMargin = (seriesXEnd).toInt()
                        topMargin = (seriesYEnd - teamLabelHeight).toInt()
                    }
                    seedLabel.layoutParams = layoutParams
                }

                addView(seedLabel)
            }

            // Same rules as team 1's name, using Team2ID for the bold winner and for the logo.
            if (it.Team2Name != null) {
                val teamLabel = createTeamNameLabel()
                if (it.WinningTeamID == it.Team2ID) {
                    teamLabel.typeface = Typeface.DEFAULT_BOLD
                }
                teamLabel.text = it.Team2Name

                // Name box is as wide as team 1's, started after the logo on the left layout or
                // after the score on the right-aligned one.
                if (!rightSide && round != championshipRound) {
                    val layoutParams = LayoutParams(
                        (sectionLineWidth - teamValueWidth - gameInfoColon - teamLabelPadding - teamIconSize).toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesXEnd + teamLabelPadding + teamIconSize).toInt()
                        topMargin = (seriesYEnd - teamLabelHeight).toInt()
                    }
                    teamLabel.layoutParams = layoutParams
                } else {
                    val layoutParams = LayoutParams(
                        (sectionLineWidth - teamValueWidth - gameInfoColon - teamLabelPadding - teamIconSize).toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesXEnd - sectionLineWidth + gameInfoColon + teamValueWidth).toInt()
                        topMargin = (seriesYEnd - teamLabelHeight).toInt()
                    }
                    teamLabel.layoutParams = layoutParams
                }

                addView(teamLabel)

                val teamIcon = ImageView(context)
                // The logo follows the same side test as the name above.
                if (!rightSide && round != championshipRound) {
                    val layoutParams = LayoutParams(
                        teamIconSize.toInt(),
                        teamIconSize.toInt()
                    ).apply {
                        leftMargin = (seriesXEnd + teamLabelPadding).toInt()
                        topMargin = (seriesYEnd - teamIconSize - teamIconMargin).toInt()
                    }
                    teamIcon.layoutParams = layoutParams
                } else {
                    val layoutParams = LayoutParams(
                        teamIconSize.toInt(),
                        teamIconSize.toInt()
                    ).apply {
                        leftMargin = (seriesXEnd - teamLabelPadding - teamIconSize).toInt()
                        topMargin = (seriesYEnd - teamIconSize - teamIconMargin).toInt()
                    }
                    teamIcon.layoutParams = layoutParams
                }

                it.Team2ID?.let { Id ->
                    val url = getTeamImageUrl(Id)
                    SportsUIUtils.displayImage(teamIcon, url)
                }

                addView(teamIcon)
            }

            // Same score rules as team 1, matched against the Game sides using Team2ID.
            if (it.Team2Wins != null || it.Game?.Status != 1) {
                val teamLabel = createValueLabel()
                if (it.Team2Wins != null) {
                    teamLabel.text = it.Team2Wins.toString()
                } else if (it.Team2ID == it.Game?.AwayTeamID) {
                    if (it.Game?.AwaySubScore != null) {
                        teamLabel.text = String.format("%d(%d)", it.Game?.AwayScore, it.Game?.AwaySubScore)
                    } else {
                        teamLabel.text = it.Game?.AwayScore?.toString()
                    }
                } else if (it.Team2ID == it.Game?.HomeTeamID) {
                    if (it.Game?.HomeSubScore != null) {
                        teamLabel.text = String.format("%d(%d)", it.Game?.HomeScore, it.Game?.HomeSubScore)
                    } else {
                        teamLabel.text = it.Game?.HomeScore?.toString()
                    }
                }
                // The score goes at the inner end of team 2's line, measured from seriesXEnd.
                if (!rightSide && round != championshipRound) {
                    val layoutParams = LayoutParams(
                        teamValueWidth.toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesXEnd + sectionLineWidth - gameInfoColon - teamValueWidth).toInt()
                        topMargin = (seriesYEnd - teamLabelHeight).toInt()
                    }
                    teamLabel.layoutParams = layoutParams
                } else {
                    val layoutParams = LayoutParams(
                        teamValueWidth.toInt(),
                        teamLabelHeight.toInt()
                    ).apply {
                        leftMargin = (seriesXEnd - sectionLineWidth + gameInfoColon).toInt()
                        topMargin = (seriesYEnd - teamLabelHeight).toInt()
                    }
                    teamLabel.layoutParams = layoutParams
                }
                addView(teamLabel)
            }

            // these leagues show the details button only when there is a game, the others when both teams are known
            val gameBasedDetails = League.sportIDFromID(leagueId) == League.SPORT_SOCCER || leagueId == 2 || leagueId == 5 || leagueId == 10
            // && binds tighter than ||, so this reads as (game-based and has a Game) or (not
            // game-based and both team IDs set).
            if (gameBasedDetails && it.Game != null || !gameBasedDetails && it.Team1ID != null && it.Team2ID != null) {
                val detailsButton = createDetailsButton()

                // In the championship round the button goes in the gap between the two finalist
                // lines; in other rounds it is centred on the bracket's column.
                if (round == championshipRound) {
                    // finals
                    if (it.DisplaySection == 1) {
                        val layoutParams = LayoutParams(
                            gameButtonWidth.toInt(),
                            gameButtonHeight.toInt()
                        ).apply {
                            // Centred over seriesX .. seriesX + w + finalSpacingX. The top centres
                            // the button between the top of team 1's label (seriesY - label
                            // height) and team 2's line: seriesY + (span - button - label)/2.
                            leftMargin = (seriesX + (sectionLineWidth - gameButtonWidth + finalSpacingX) / 2).toInt()
                            topMargin = (seriesY + ((seriesYEnd - seriesY) - gameButtonHeight - teamLabelHeight) / 2).toInt()
                        }
                        detailsButton.layoutParams = layoutParams
                    } else if (it.DisplaySection == 2) {
                        val layoutParams = LayoutParams(
                            gameButtonWidth.toInt(),
                            gameButtonHeight.toInt()
                        ).apply {
                            // Third-place button: seriesX + w + final/2 is the middle of the gap
                            // between the two short segments, so the button is centred there, 10
                            // raw pixels below them.
                            leftMargin = (seriesX + sectionLineWidth + finalSpacingX / 2 - gameButtonWidth / 2).toInt()
                            topMargin = (seriesY + 10).toInt()
                        }
                        detailsButton.layoutParams = layoutParams
                    }
                } else {
                    // Right-side brackets extend left from seriesX, so their column's centre is at
                    // seriesX - w/2.
                    if (rightSide) {
                        val layoutParams = LayoutParams(
                            gameButtonWidth.toInt(),
                            gameButtonHeight.toInt()
                        ).apply {
                            leftMargin = (seriesX - (sectionLineWidth + gameButtonWidth) / 2).toInt()
                            topMargin = (seriesY + ((seriesYEnd - seriesY) - gameButtonHeight - teamLabelHeight) / 2).toInt()
                        }
                        detailsButton.layoutParams = layoutParams
                    } else {
                        val layoutParams = LayoutParams(
                            gameButtonWidth.toInt(),
                            gameButtonHeight.toInt()
                        ).apply {
                            // Default example, left first round, section 1: left = 40 + (150 -
                            // 100)/2 = 65dp, top = 40 + (70 - 22 - 26)/2 = 51dp.
                            leftMargin = (seriesX + (sectionLineWidth - gameButtonWidth) / 2).toInt()
                            topMargin = (seriesY + ((seriesYEnd - seriesY) - gameButtonHeight - teamLabelHeight) / 2).toInt()
                        }
                        detailsButton.layoutParams = layoutParams
                    }
                }


                // With a Game the text shows its state; without one it shows a fixed series label.
                // Status 1 switches the text to the primary color, status 2 to green, and other
                // statuses keep the blue set in createDetailsButton.
                it.Game?.let { game ->
                    var gameText = ""
                    when (game.Status) {
                        1 -> {
                            // Scheduled game: date and time, or only the date followed by "TBD"
                            // when the start time is unknown.
                            gameText = if (game.StartTimeTBD) {
                                String.format("%s TBD", formatterTBD.format(game.startTime))
                            } else {
                                formatterRegular.format(game.startTime)
                            }
                            detailsButton.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
                        }
                        2 -> {
                            // Non-soccer game in progress: the period, then a minutes:seconds
                            // clock unless the period text starts with "Half" or "End".
                            // GameTimeFrac 754 adds ", 12:34".
                            if (League.sportIDFromID(leagueId) != League.SPORT_SOCCER) {
                                gameText = "${game.Period}"
                                if (game.Period == null || !game.Period.startsWith("Half") && !game.Period.startsWith("End")) {
                                    gameText += String.format(
                                        ",  %d:%02d",
                                        game.GameTimeFrac.toInt() / 60,
                                        game.GameTimeFrac.toInt() % 60
                                    )
                                }
                            } else {
                                // Soccer game in progress: elapsed minutes rounded up, plus
                                // stoppage time rounded up after a plus sign. GameTimeFrac 2710
                                // gives "46", and ExtraTime 150 adds " +3".
                                if (game.Period == null || !game.Period.startsWith("Half") && !game.Period.startsWith("End")) {
                                    gameText = String.format("%.0f", ceil(game.GameTimeFrac / 60f))

                                    if (game.ExtraTime != 0) {
                                        gameText += String.format(" +%.0f", ceil(game.ExtraTime / 60f))
                                    }
                                } else {
                                    gameText = "${game.Period}"
                                }
                            }
                            val distributionColor = ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.greenTextColor))
                            detailsButton.setTextColor(distributionColor)
                        }
                        else -> {
                            // Any other status shows only the period text.
                            gameText = "${game.Period}"
                        }
                    }
                    detailsButton.text = gameText
                } ?: run {
                    // No Game: a fixed string resource.
                    detailsButton.setText(R.string.bracket_view_series_games)
                }

                // The clicked View is ignored, so it here is the series of this loop pass.
                detailsButton.setOnClickListener { _ ->
                    seriesClickListener?.onItemClicked(it)
                }

                addView(detailsButton)
            }

            // first round region labels from sub seeds
            if (round == 0 && it.Team1SubSeed != null) {
                // Placed left of the First Four bracket by the 40dp regionTextSize plus 20 raw
                // pixels, with its top on the bracket's upper line.
                val firstRoundRegionLabel = createFirstRoundRegionLabel()
                firstRoundRegionLabel.text = it.Team1SubSeed
                val regionTextSize = 40f.toPixel()
                val bracketLayoutParams = this@CustomPlayoffBracketView.layoutParams
                val layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Same left edge as the bracket, minus that offset. For league 5 at density 1,
                    // section 1 gives 730 - 40 - 20 = 670.
                    leftMargin = (bracketLayoutParams.width / 2 + sectionLineWidth*(it.DisplaySection-3) + firstRoundSpacingX*(it.DisplaySection-2.5) - regionTextSize - 20.0).toInt()
                    topMargin = (bracketLayoutParams.height - firstRoundMarginBottom - sectionLineHeight).toInt()
                }
                firstRoundRegionLabel.layoutParams = layoutParams

                addView(firstRoundRegionLabel)
            }
        }
    }

    /**
     * For leagues 5 and 10, adds region captions and the header row from the optional settings; a
     * null settings object or a null list adds nothing. Regions are placed by regionID, and round
     * headers by the normalised round number, using the same grid fields as the bracket.
     */
    private fun displayPlayoffSettings(settings: PlayoffSettings?) {
        // These factories differ only in starting text size and, for the first three, bold type.
        // Each shrinks down to 8sp to fit its box.
        fun createFinalRegionLocationLabel(): TextView = AppCompatTextView(context).apply {
            textSize = 30f
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 30, 1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }

        fun createRegionLabel(): TextView = AppCompatTextView(context).apply {
            textSize = 36f
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 36, 1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }

        fun createRegionLocationLabel(): TextView = AppCompatTextView(context).apply {
            textSize = 24f
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 24, 1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }

        fun createFirstRoundHeaderLabel(): TextView = AppCompatTextView(context).apply {
            textSize = 20f
            gravity = Gravity.CENTER
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 20, 1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }

        fun createHeaderRoundLabel(): TextView = AppCompatTextView(context).apply {
            textSize = 18f
            gravity = Gravity.CENTER
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 18, 1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }

        fun createHeaderDateLabel(): TextView = AppCompatTextView(context).apply {
            textSize = 16f
            gravity = Gravity.CENTER
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 16, 1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }

        settings?.regions?.forEach {
            // regionID 5 becomes a location caption centred at the top. Other IDs become region
            // titles: 2 and below (or null) on the left, anything above on the right.
            if (it.regionID == 5) {
                // final four/final location
                val regionLocationFinalLabel = createFinalRegionLocationLabel()
                regionLocationFinalLabel.text = it.location

                val layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    // top + h + s, i.e. 200 + 60 + 50 = 310dp for league 5 at density 1.
                    topMargin = (bracketMarginTop + sectionLineHeight + sectionSpacingY).toInt()
                }
                regionLocationFinalLabel.layoutParams = layoutParams

                addView(regionLocationFinalLabel)
            }
            else {
                val regionLabel = createRegionLabel()
                // Title uppercased with the device locale; a null title leaves the label empty.
                regionLabel.text = it.title?.uppercase(Locale.getDefault())

                // Box height before rotation; once rotated, this becomes the label's visual width.
                val regionHeight = 60f.toPixel()
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    regionHeight.toInt()
                ).apply {
                    when {
                        // Elvis binds tighter than <=, so a null regionID counts as 0 and goes to
                        // the left.
                        it.regionID ?: 0 <= 2 -> {
                            leftMargin = regionMarginX.toInt()
                            // Rotated to read bottom-up along the left edge.
                            regionLabel.rotation = -90f
                            // shift the rotated label back against the left margin
                            regionLabel.post {
                                // Rotation turns about the centre, so the visual left edge sits
                                // (width - height)/2 inside the layout box; shifting back by that
                                // amount puts it on regionMarginX. A 300px by 60px label moves
                                // 120px left. post waits until layout has set the width.
                                regionLabel.translationX = -(regionLabel.width - regionLabel.height) / 2f
                            }
                        }
                        else -> {
                            // Right-side titles hang from the right edge through gravity END and
                            // read top-down.
                            gravity = Gravity.END
                            rightMargin = regionMarginX.toInt()
                            regionLabel.rotation = 90f
                            // shift the rotated label back against the right margin
                            regionLabel.post {
                                // Mirrored shift to the right, for the same reason as on the left.
                                regionLabel.translationX = (regionLabel.width - regionLabel.height) / 2f
                            }
                        }
                    }

                    // Odd IDs centre on the upper fifth-round line at 4h + 3.5s, even IDs on the
                    // lower one at 12h + 11.5s. For league 5 at density 1: 200 + 240 + 175 - 30 =
                    // 585dp.
                    val offset = if ((it.regionID ?: 0) % 2 == 1) {
                        (bracketMarginTop + sectionLineHeight*4 + sectionSpacingY*3.5 - regionHeight/2).toInt()
                    } else {
                        (bracketMarginTop + sectionLineHeight*12 + sectionSpacingY*11.5 - regionHeight/2).toInt()
                    }
                    topMargin = offset
                }
                regionLabel.layoutParams = layoutParams

                addView(regionLabel)

                val regionLocationLabel = createRegionLocationLabel()
                regionLocationLabel.text = it.location

                // Location box is one column wide and 40dp tall, with the same vertical centre as
                // the region title.
                val regionLocationHeight = 40f.toPixel()
                val locationLayoutParams = LayoutParams(
                    sectionLineWidth.toInt(),
                    regionLocationHeight.toInt()
                ).apply {
                    when {
                        // Left side: the third-round column at mx + 2w. Right side: mx + 8w +
                        // final, which is rightEdge - 3w, the mirrored column.
                        it.regionID ?: 0 <= 2 -> leftMargin = (bracketMarginX + sectionLineWidth*2).toInt()
                        else -> leftMargin = (bracketMarginX + sectionLineWidth*8 + finalSpacingX).toInt()
                    }
                    // Same odd/even split as the title, centred by half of the 40dp box.
                    val offset = if ((it.regionID ?: 0) % 2 == 1) {
                        (bracketMarginTop + sectionLineHeight*4 + sectionSpacingY*3.5 - regionLocationHeight/2).toInt()
                    } else {
                        (bracketMarginTop + sectionLineHeight*12 + sectionSpacingY*11.5 - regionLocationHeight/2).toInt()
                    }
                    topMargin = offset
                }
                regionLocationLabel.layoutParams = locationLayoutParams

                addView(regionLocationLabel)
            }
        }

        // Uses the same normalisation as the series (league 5 minus one) to choose between the
        // First Four caption and the column headers.
        settings?.rounds?.forEach {
            val round = if (leagueId == 5) {
                (it.roundNumber ?: 0) - 1
            } else {
                it.roundNumber ?: 0
            }
            if (round == 0) {
                val regionRoundLabel = createFirstRoundHeaderLabel()
                // Start date as short month and day, a dash, then the end date's day number only.
                regionRoundLabel.text = String.format(
                    "First Four -- %s-",
                    it.startDate?.convertToString("MMM d"))
                    .plus(it.endDate?.convertToString("d"))

                val bracketLayoutParams = this@CustomPlayoffBracketView.layoutParams
                val layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    // Centred horizontally above the First Four: view height minus bracket margin,
                    // line height, label height, label margin and 20dp. For league 5 at density 1:
                    // 2090 - 40 - 60 - 26 - 40 - 20 = 1904dp.
                    topMargin = (bracketLayoutParams.height - firstRoundMarginBottom - sectionLineHeight - teamLabelHeight - firstRoundLabelMarginBottom - 20f.toPixel()).toInt()
                }

                regionRoundLabel.layoutParams = layoutParams

                addView(regionRoundLabel)
            }
            else {
                // Column header: a round label above a date label, each one column wide and half
                // of headerHeight tall.
                val regionRoundLabel = createHeaderRoundLabel()
                val layoutParams = LayoutParams(
                    sectionLineWidth.toInt(),
                    (headerHeight/2).toInt()
                ).apply {
                    // Round r sits over left column r - 1, at mx + w(r - 1). The championship
                    // header shifts right by half the finals gap, so it sits centred between the
                    // two finalist lines.
                    when (round) {
                        6 -> leftMargin = (bracketMarginX + sectionLineWidth * (round - 1) + finalSpacingX / 2).toInt()
                        else -> leftMargin = (bracketMarginX + sectionLineWidth * (round - 1)).toInt()
                    }
                    topMargin = headerMarginTop.toInt()
                }
                regionRoundLabel.layoutParams = layoutParams
                // Rounds 3 to 6 use named string resources; every other round shows "Round n".
                when (round) {
                    3 -> regionRoundLabel.setText(R.string.bracket_view_header_round_sweet_16)
                    4 -> regionRoundLabel.setText(R.string.bracket_view_header_round_elite_eight)
                    5 -> regionRoundLabel.setText(R.string.bracket_view_header_round_final_four)
                    6 -> regionRoundLabel.setText(R.string.bracket_view_header_round_championship)
                    else -> regionRoundLabel.text = String.format("Round %d", round)
                }
                addView(regionRoundLabel)

                val regionDateLabel = createHeaderDateLabel()
                val dateLayoutParams = LayoutParams(
                    sectionLineWidth.toInt(),
                    (headerHeight/2).toInt()
                ).apply {
                    when (round) {
                        6 -> leftMargin = (bracketMarginX + sectionLineWidth * (round - 1) + finalSpacingX / 2).toInt()
                        else -> leftMargin = (bracketMarginX + sectionLineWidth * (round - 1)).toInt()
                    }
                    // Date label sits directly under the round label, in the lower half of the
                    // header.
                    topMargin = (headerMarginTop + headerHeight/2).toInt()
                }
                regionDateLabel.layoutParams = dateLayoutParams
                // A single-day round shows the full month name; otherwise a short start - end
                // range. Both go through the convertToString extension with the patterns shown.
                if (it.startDate == it.endDate) {
                    regionDateLabel.text = it.startDate?.convertToString("MMMM d")
                }
                else {
                    regionDateLabel.text = String.format(
                        "%s - %s",
                        it.startDate?.convertToString("MMM d"),
                        it.endDate?.convertToString("MMM d"))
                }
                addView(regionDateLabel)

                // right side header round
                if (round <= 5) {
                    // Rounds up to 5 get a mirrored header over the right-hand column at mx +
                    // final + w(11 - r), which for round 1 is rightEdge - w. The championship
                    // header appears only once.
                    val leftSideRegionRoundLabel = createHeaderRoundLabel()
                    val leftLayoutParams = LayoutParams(
                        sectionLineWidth.toInt(),
                        (headerHeight/2).toInt()
                    ).apply {
                        // Round 3 for league 5 at density 1: 140 + 80 + 1600 = 1820dp.
                        leftMargin = (bracketMarginX + finalSpacingX + sectionLineWidth * (11-round)).toInt()
                        topMargin = headerMarginTop.toInt()
                    }
                    leftSideRegionRoundLabel.layoutParams = leftLayoutParams
                    when (round) {
                        3 -> leftSideRegionRoundLabel.setText(R.string.bracket_view_header_round_sweet_16)
                        4 -> leftSideRegionRoundLabel.setText(R.string.bracket_view_header_round_elite_eight)
                        5 -> leftSideRegionRoundLabel.setText(R.string.bracket_view_header_round_final_four)
                        else -> leftSideRegionRoundLabel.text = String.format("Round %d", round)
                    }
                    addView(leftSideRegionRoundLabel)

                    val leftSideRegionDateLabel = createHeaderDateLabel()
                    val leftDateLayoutParams = LayoutParams(
                        sectionLineWidth.toInt(),
                        (headerHeight/2).toInt()
                    ).apply {
                        leftMargin = (bracketMarginX + finalSpacingX + sectionLineWidth * (11-round)).toInt()
                        topMargin = (headerMarginTop + headerHeight/2).toInt()
                    }
                    leftSideRegionDateLabel.layoutParams = leftDateLayoutParams
                    if (it.startDate == it.endDate) {
                        leftSideRegionDateLabel.text = it.startDate?.convertToString("MMMM d")
                    }
                    else {
                        leftSideRegionDateLabel.text = String.format(
                            "%s - %s",
                            it.startDate?.convertToString("MMM d"),
                            it.endDate?.convertToString("MMM d"))
                    }
                    addView(leftSideRegionDateLabel)
                }
            }
        }
    }

    /**
     * Converts dp to pixels with the current display density, so 2f.toPixel() is 4 on a density-2
     * screen.
     */
    private fun Float.toPixel() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics)

    /**
     * Leagues 11 and 76 always use the dark logo; every other league chooses by whether a dark
     * Material theme is active.
     */
    private fun getTeamImageUrl(teamId: Int) = when (leagueId) {
        11 -> Functions.getTeamDarkLogoURL(context, teamId)
        76 -> Functions.getTeamDarkLogoURL(context, teamId)
        else -> Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context))
    }

    /**
     * Formatters shared by all instances. The US locale fixes the month-first order whatever the
     * device locale.
     */
    companion object {
        /**
         * Month/day numbers only, used for starts whose time is TBD. The regular pattern adds
         * 12-hour time with AM/PM.
         */
        private val formatterTBD = SimpleDateFormat("M/d", Locale.US)
        private val formatterRegular = SimpleDateFormat("M/d @ h:mm a", Locale.US)
    }
}
