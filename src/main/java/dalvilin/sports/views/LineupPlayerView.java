/*
 * Draws one lineup player: a jersey bitmap, recolored to the team color, centered in the view,
 * with the player's number in bold white text over its middle. The recoloring runs once, in init,
 * and produces a new ARGB_8888 bitmap that replaces the one passed in. onMeasure records the given
 * size, and onDraw centers both the bitmap and the text within it.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;

public class LineupPlayerView extends View {

    private String mPlayerNumber;
    private Bitmap mJersey;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private TextPaint mTextPaint;
    private int mTeamColor;

    /**
     * Only this constructor runs init; the attribute-set constructors leave the paints and jersey
     * unset, and onDraw uses them.
     */
    public LineupPlayerView(Context context, int teamColor, String playerNumber, Bitmap jersey) {
        super(context);
        mTeamColor = teamColor;
        mPlayerNumber = playerNumber;
        mJersey = jersey;
        init();
    }

    public LineupPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineupPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        mTextPaint = new TextPaint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mTextPaint.setTextSize(SportsUIUtils.spToPx(10));
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);

        //we will replace either back and border color with team color
        int[] allPixels = new int[mJersey.getHeight() * mJersey.getWidth()];
        mJersey.getPixels(allPixels, 0, mJersey.getWidth(), 0, 0, mJersey.getWidth(), mJersey.getHeight());

        // Splits the team color into its channels and ignores its alpha byte; 0x1E90FF gives red
        // 30, green 144 and blue 255.
        int hexColorRed = (mTeamColor & 0x00ff0000) >> 16;
        int hexColorGreen = (mTeamColor & 0x0000ff00) >> 8;
        int hexColorBlue = mTeamColor & 0x000000ff;

        // Walks the pixel array in steps of three and tests a window of four neighbouring pixels:
        // the red of pixel i, the green of i+1 and the blue of i+2 must each be 153, and the alpha
        // of i+3 must be 255. On a match, pixels i, i+1 and i+2 are replaced whole by the team
        // color at full alpha, and i+3 is left as it was. The bounds checks keep the window inside
        // the array near its end.
        for(int i=0; i < allPixels.length; i+=3)
        {
            int j=i+1;
            int k=i+2;
            int l=i+3;
            if(i<allPixels.length&&Color.red(allPixels[i])==153)
                if(j<allPixels.length&&Color.green(allPixels[j])==153)
                    if(k<allPixels.length&&Color.blue(allPixels[k])==153)
                        if(l<allPixels.length&&Color.alpha(allPixels[l])==255)
                        {
                            allPixels[i] = Color.argb(Color.alpha(allPixels[l]), hexColorRed, hexColorGreen, hexColorBlue);
                            allPixels[j] = Color.argb(Color.alpha(allPixels[l]), hexColorRed, hexColorGreen, hexColorBlue);
                            allPixels[k] = Color.argb(Color.alpha(allPixels[l]), hexColorRed, hexColorGreen, hexColorBlue);
                        }
        }
        // Builds a new bitmap from the edited pixel array, which getPixels filled as a copy, so
        // the bitmap passed to the constructor is left unchanged.
        mJersey = Bitmap.createBitmap(allPixels, mJersey.getWidth(), mJersey.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered sizes regardless of measure mode, so the view fills whatever its
        // parent gives it. These stored sizes, not getWidth, are used to center the jersey in
        // onDraw.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the text.
        int xPos = (getWidth() / 2);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the middle of the glyphs sits at the vertical center.
        int yPos = (int) ((getHeight() / 2) - ((mTextPaint.descent() + mTextPaint.ascent()) / 2)) ;

        // Center the bitmap within the parent.
        float left = (float) ((mWidth - mJersey.getWidth()) * 0.5);
        float top = (float) ((mHeight - mJersey.getHeight()) * 0.5);
        canvas.drawBitmap(mJersey, left, top, mPaint);

        // Text is drawn after the bitmap so the number stays on top of the jersey.
        canvas.drawText(mPlayerNumber, xPos, yPos, mTextPaint);
    }

}
