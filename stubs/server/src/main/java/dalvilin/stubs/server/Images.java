package dalvilin.stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import dalvilin.stubs.server.LocalServer.Reply;

import static dalvilin.stubs.server.Data.first;
import static dalvilin.stubs.server.Data.h;

/**
 * The pictures the app loads under imageBaseURL, made from the data set: a small PNG of one plain
 * shape each. A team's logo (under logos/light the one for the dark theme, in a lighter tint) and
 * its other picture are a disc in the team's colour, its jersey a square; a player's picture is
 * an upright oval in his team's colour, a tout's an oval in a colour of the tout's own; a
 * country's flag fills the picture in a colour of the country's own; an arcade game's thumbnail and
 * preview are a square in a colour of the game's own. Anything else is absent.
 */
final class Images {
    private static final Pattern PATH = Pattern.compile("(logos/light|logos|teams|jerseys/square|players/small|players|touts|flags|arcade)/[a-z]+_(\\d{1,9})\\.png");
    private static final int SIZE = 64;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final Data d;

    Images(Data data) {
        d = data;
    }

    /** The picture at the path under /images/, or null when the data set has none there. */
    Reply answer(String path) {
        Matcher m = PATH.matcher(path);
        if (!m.matches())
            return null;
        String kind = m.group(1);
        int id = Integer.parseInt(m.group(2));
        if (kind.equals("touts"))
            return first(d.touts, t -> t.i("ToutID") == id) == null ? null : png(h(id, 1) * 2654435, 'o');
        if (kind.equals("arcade"))
            return first(d.arcade, a -> a.i("GameID") == id) == null ? null : png(h(id, 3) * 2654435, 's');
        if (kind.equals("flags"))
            return d.countries().contains(id) ? png(h(id, 2) * 2654435, 'f') : null;
        J player = d.player(id), team = !kind.startsWith("players") ? d.team(id) : player == null ? null : d.team(player.i("_team"));
        if (team == null)
            return null;
        int colour = team.i("PrimaryColor");
        if (kind.equals("logos/light"))
            colour = (colour >> 1 & 0x7F7F7F) + 0x808080;
        return png(colour, kind.startsWith("players") ? 'o' : kind.startsWith("jerseys") ? 's' : 'd');
    }

    /** A disc (d), an upright oval (o), a square (s) or a flag (f, the whole picture, three by two) in the colour. */
    private static Reply png(int colour, char shape) {
        BufferedImage image = new BufferedImage(SIZE, shape == 'f' ? SIZE * 2 / 3 : SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(colour & 0xFFFFFF));
        if (shape == 'd')
            g.fillOval(2, 2, SIZE - 4, SIZE - 4);
        else if (shape == 'o')
            g.fillOval(SIZE / 6, 2, SIZE * 2 / 3, SIZE - 4);
        else if (shape == 's')
            g.fillRect(6, 6, SIZE - 12, SIZE - 12);
        else
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.png(out.toByteArray());
    }
}
