/*
 * Models one release event parsed by Gson, including its product, sign-up, reservation and
 * retail-intro dates, release locations and metrics, and offers setters so one can also be built
 * in code. Each list getter turns a null field into Collections.emptyList and stores it, so later
 * calls return the same empty list, which cannot be modified. isEComEvent compares the raw type
 * string, and isFinished reports the finished flag unchanged.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ReleaseEvent
{
    private int id;
    private List<String> countries;
    private String name;
    private boolean finished;
    /**
     * The JSON key is type, read into eventType; isEComEvent depends on its exact value.
     */
    @SerializedName( "type" )
    private String eventType;
    @SerializedName( "client_types" )
    private List<String> clientTypes;
    /**
     * Read from product_model, so a JSON key named product is not mapped here.
     */
    @SerializedName( "product_model" )
    private Product product;
    @SerializedName( "sign_up_deadline_date" )
    private Date signUpDeadlineDate;
    @SerializedName( "reservation_date" )
    private Date reservationDate;
    @SerializedName( "retail_intro_date" )
    private Date retailIntroDate;
    @SerializedName( "info_link" )
    private String infoLink;
    /**
     * Each entry is a full Location, and empty lists come from its own getters.
     */
    @SerializedName( "release_locations" )
    private List<Location> releaseLocations;
    @SerializedName( "metrics" )
    private List<Metric> metrics;

    public void setId( int id )
    {
        this.id = id;
    }

    public void setCountries( List<String> countries )
    {
        this.countries = countries;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setFinished( boolean finished )
    {
        this.finished = finished;
    }

    public void setEventType( String eventType )
    {
        this.eventType = eventType;
    }

    public void setClientTypes( List<String> clientTypes )
    {
        this.clientTypes = clientTypes;
    }

    public void setProduct( Product product )
    {
        this.product = product;
    }

    public void setSignUpDeadlineDate( Date signUpDeadlineDate )
    {
        this.signUpDeadlineDate = signUpDeadlineDate;
    }

    public void setReservationDate( Date reservationDate )
    {
        this.reservationDate = reservationDate;
    }

    public void setRetailIntroDate( Date retailIntroDate )
    {
        this.retailIntroDate = retailIntroDate;
    }

    public void setInfoLink( String infoLink )
    {
        this.infoLink = infoLink;
    }

    public void setReleaseLocations( List<Location> releaseLocations )
    {
        this.releaseLocations = releaseLocations;
    }

    public void setMetrics( List<Metric> metrics )
    {
        this.metrics = metrics;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Example: if countries was never set, the first call stores emptyList and returns size 0; a
     * later setCountries replaces it, and passing null makes the next call store an empty list
     * again.
     */
    public List<String> getCountries()
    {
        if( countries == null )
        {
            countries = Collections.emptyList();
        }
        return countries;
    }

    public String getName()
    {
        return name;
    }

    public String getEventType()
    {
        return eventType;
    }

    public List<String> getClientTypes()
    {
        if( clientTypes == null )
        {
            clientTypes = Collections.emptyList();
        }
        return clientTypes;
    }

    /**
     * Unlike the lists, a missing product_model gives null here.
     */
    public Product getProduct()
    {
        return product;
    }

    public Date getSignUpDeadlineDate()
    {
        return signUpDeadlineDate;
    }

    public Date getReservationDate()
    {
        return reservationDate;
    }

    public Date getRetailIntroDate()
    {
        return retailIntroDate;
    }

    public String getInfoLink()
    {
        return infoLink;
    }

    public List<Location> getReleaseLocations()
    {
        if( releaseLocations == null )
        {
            releaseLocations = Collections.emptyList();
        }
        return releaseLocations;
    }

    public List<Metric> getMetrics()
    {
        if( metrics == null )
        {
            metrics = Collections.emptyList();
        }
        return metrics;
    }

    /**
     * equals is called on the constant, so a null eventType yields false instead of throwing; the
     * match is case-sensitive, so "ECOM" also yields false.
     */
    public boolean isEComEvent()
    {
        return "ecom".equals( eventType );
    }

    public boolean isFinished()
    {
        return finished;
    }
}
