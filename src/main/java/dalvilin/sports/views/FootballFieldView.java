/*
 * Draws a simplified football field: a colored end zone for each team at the sides, yard-marker
 * lines, a chevron at the ball spot and an outer border. setGame supplies team colors and ball
 * data, and setStrokeColor colors the lines, chevron and border; both trigger a redraw. All
 * geometry is recomputed from the current view size in each onDraw, so nothing has to be
 * recalculated when the view is resized.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import dalvilin.sportsdata.model.Game;

public class FootballFieldView extends View {

    //drawables
    private static final int strokeWidth = 4;
    private ShapeDrawable container;
    private ShapeDrawable awayTeam;
    private ShapeDrawable homeTeam;
    private ShapeDrawable scaleLine;
    private Paint ballSpotPaint;
    private Path ballSpotPath;

    //data
    private Game game;

    public FootballFieldView(Context context) {
        super(context);
        initDrawables();
    }

    public FootballFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables();
    }

    private void initDrawables() {
        container = new ShapeDrawable(new RectShape());
        container.getPaint().setStrokeWidth(strokeWidth);
        container.getPaint().setStyle(Paint.Style.STROKE);

        awayTeam = new ShapeDrawable(new RectShape());
        homeTeam = new ShapeDrawable(new RectShape());
        scaleLine = new ShapeDrawable(new RectShape());

        ballSpotPaint = new Paint();
        ballSpotPath = new Path();
        ballSpotPaint.setStyle(Paint.Style.STROKE);
        ballSpotPaint.setStrokeWidth(strokeWidth * 2);
    }

    public void setStrokeColor(int strokeColor){
        container.getPaint().setColor(strokeColor);
        scaleLine.getPaint().setColor(strokeColor);
        ballSpotPaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * game must not be null, since its colors are read at once. Adding 0xFF000000 sets the alpha
     * byte to full opacity, which assumes the stored color holds only RGB bits in its low 24 bits.
     */
    public void setGame(Game game){
        this.game = game;
        awayTeam.getPaint().setColor(game.AwayTeamColor + 0xFF000000);
        homeTeam.getPaint().setColor(game.HomeTeamColor + 0xFF000000);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        float sectionWidth = width / 12f;//divide the field into sections because of home/away team end zones
        // The width is cut into twelve sections: one end zone at each side and ten sections of
        // playing field. The section width is truncated before multiplying so rounding leftovers
        // go into the end zones; width 1210 gives sections of 100.83, 10 × 100 = 1000, and end
        // zones of (1210 - 1000) / 2 = 105.
        int endZoneWidth = (width - ((int) sectionWidth * 10)) / 2;

        awayTeam.setBounds(0, 0, endZoneWidth, height);
        homeTeam.setBounds(width - endZoneWidth, 0, width, height);
        awayTeam.draw(canvas);
        homeTeam.draw(canvas);

        // Lines sit on section boundaries 2 through 10. Boundary 6 is midfield and gets a
        // full-height line; the others get only short ticks in the top and bottom fifths. Each
        // line is strokeWidth wide, centered on the boundary.
        for(int i = 2; i <= 10; i++){
            if(i == 6){
                scaleLine.setBounds((int) (i * sectionWidth) - strokeWidth/2, 0, (int) (i * sectionWidth) + strokeWidth/2, height);
                scaleLine.draw(canvas);
            }
            else {
                scaleLine.setBounds((int) (i * sectionWidth) - strokeWidth/2, 0, (int) (i * sectionWidth) + strokeWidth/2, height / 5);
                scaleLine.draw(canvas);
                scaleLine.setBounds((int) (i * sectionWidth) - strokeWidth/2, height / 5 * 4, (int) (i * sectionWidth) + strokeWidth/2, height);
                scaleLine.draw(canvas);
            }
        }

        // The marker is skipped unless possession, field side and a positive yard are all known.
        if(game != null && game.Possession != null && game.BallSpotField != null && game.BallSpotYard > 0) {
            ballSpotPath.reset();
            float xPosition = 0;
            float fieldWidth = width - (endZoneWidth * 2);
            // Yard 50 is midfield regardless of side. Otherwise the yard is measured from the left
            // of the playing field for side "A" and from the right for "H": with fieldWidth 1000
            // and yard 20, "A" gives 200 and "H" gives 800. Any other side leaves xPosition at 0.
            if (game.BallSpotYard == 50) {
                xPosition = fieldWidth / 2;
            } else {
                if (game.BallSpotField.equals("A")) {
                    xPosition = (float) game.BallSpotYard / 100 * fieldWidth;
                } else if (game.BallSpotField.equals("H")) {
                    xPosition = (float) (100 - game.BallSpotYard) / 100 * fieldWidth;
                }
            }

            //draw the triangle indicating the ball spot
            float arrowLength = sectionWidth / 3;
            float triangleSide = height / 3;
            // The chevron's tip is at mid-height on the spot, and its arms reach a third of a
            // section back, from a third of the height to two thirds. For possession "A" the arms
            // trail left so it points right; for "H" it points left. sectionWidth is added to turn
            // a field position into view coordinates.
            if (game.Possession.equals("A")) {
                ballSpotPath.moveTo(sectionWidth + xPosition - arrowLength, triangleSide);
                ballSpotPath.lineTo(sectionWidth + xPosition, height / 2);
                ballSpotPath.lineTo(sectionWidth + xPosition - arrowLength, height - triangleSide);
            } else if (game.Possession.equals("H")) {
                ballSpotPath.moveTo(sectionWidth + xPosition + arrowLength, triangleSide);
                ballSpotPath.lineTo(sectionWidth + xPosition, height / 2);
                ballSpotPath.lineTo(sectionWidth + xPosition + arrowLength, height - triangleSide);
            }
            canvas.drawPath(ballSpotPath, ballSpotPaint);
        }

        // The border is drawn last so its stroke covers the edges of the end zones and lines.
        container.setBounds(0, 0, width, height);
        container.draw(canvas);
    }
}
