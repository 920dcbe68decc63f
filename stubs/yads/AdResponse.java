package yads;

import java.util.List;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a served ad: its id, its size and its designs (a blank ad has none). */
public final class AdResponse {
    public final String id;
    public final ResponseAdSize size;
    private final List<Design> designs;

    public AdResponse(String id, ResponseAdSize size, List<Design> designs) {
        this.id = id;
        this.size = size;
        this.designs = designs;
    }

    public List<Design> getDesigns() {
        return designs;
    }
}
