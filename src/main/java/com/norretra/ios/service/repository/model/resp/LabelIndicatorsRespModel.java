/*
 * Immutable description of one label indicator: an id, a name and four thumbnail strings for
 * different shapes. All are set once by the constructor and only read afterwards.
 */
package com.norretra.ios.service.repository.model.resp;

public class LabelIndicatorsRespModel {

    private final long id;
    private final String name;
    private final String thumbnail;
    private final String circularThumbnail;
    private final String portraitThumbnail;
    private final String squareThumbnail;

    /**
     * The five String parameters sit side by side, so swapping two of them compiles silently, and
     * none is checked for null.
     */
    public LabelIndicatorsRespModel(long id,
                                    String name,
                                    String thumbnail,
                                    String circularThumbnail,
                                    String portraitThumbnail,
                                    String squareThumbnail) {

        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
        this.circularThumbnail = circularThumbnail;
        this.portraitThumbnail = portraitThumbnail;
        this.squareThumbnail = squareThumbnail;
    }

    public String getCircularThumbnail() {
        return circularThumbnail;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortraitThumbnail() {
        return portraitThumbnail;
    }

    public String getSquareThumbnail() {
        return squareThumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
