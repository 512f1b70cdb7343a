/*
 * Response carrying image and testimonial lists, with getters and setters that act on this
 * object's own fields rather than on getData(), so a value set here is what the matching getter
 * returns.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.model.FioLifeImage;
import com.braravia.fio.model.FioLifeTestimony;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FioLifeContentResponse extends ServerResponse<FioLifeContentResponse> {

    @SerializedName("fio_life_images")
    private ArrayList<FioLifeImage> fioLifeImages;

    @SerializedName("testimonials")
    private ArrayList<FioLifeTestimony> testimonials;

    public ArrayList<FioLifeImage> getFioLifeImages() {
        return fioLifeImages;
    }

    /**
     * Stores the reference passed in, so later changes to that list show through the getter.
     */
    public void setFioLifeImages(ArrayList<FioLifeImage> fioLifeImages) {
        this.fioLifeImages = fioLifeImages;
    }

    public ArrayList<FioLifeTestimony> getTestimonials() {
        return testimonials;
    }

    public void setTestimonials(ArrayList<FioLifeTestimony> testimonials) {
        this.testimonials = testimonials;
    }
}
