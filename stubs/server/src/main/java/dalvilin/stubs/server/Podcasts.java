package dalvilin.stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import static dalvilin.stubs.server.J.o;

/**
 * The games' podcasts: the pro football and pro basketball games have one (a preview before the game,
 * a recap after), whose audio the server serves itself under /podcasts/ as a minute of a quiet tone.
 */
final class Podcasts {
    static final int SECONDS = 60;
    private static final int RATE = 8000;

    private Podcasts() {
    }

    /** The podcasts of the game, as GamesService.getGamePodcasts answers. */
    static List<J> of(J game) {
        if (game.i("League") != 2 && game.i("League") != 4)
            return List.of();
        String title = game.s("AwayTeamName") + " at " + game.s("HomeTeamName") + (game.i("Status") == 3 ? " recap" : " preview");
        return List.of(o("Title", title, "AudioURL", Data.BASE + "/podcasts/" + game.i("GameID") + ".wav", "Duration", SECONDS * 1000L));
    }

    /** Serves the audio of any podcast: 8-bit mono WAV. */
    static void serve(HttpExchange exchange) throws IOException {
        int samples = SECONDS * RATE;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int n = 0; n < samples; n++)
            wav.put((byte) (128 + 20 * Math.sin(2 * Math.PI * 440 * n / RATE)));
        exchange.getResponseHeaders().add("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.capacity());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav.array());
        }
        exchange.close();
    }
}
