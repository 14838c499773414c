/*
 * Profile data for a user, read through getters. Only social applications, loyalty and newsletter
 * topics have setters here. The avatar URL is derived on demand from the linked social accounts
 * when none was supplied, and the address list is unwrapped from its container.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.scv.model.Address;
import com.lorvidex.connectcore.scv.model.Addresses;
import com.lorvidex.connectcore.scv.model.ConsumerAttributes;
import com.lorvidex.connectcore.scv.model.Loyalty;
import com.lorvidex.connectcore.scv.model.NewsletterTopics;
import com.lorvidex.connectcore.scv.model.SocialApplication;
import com.lorvidex.connectcore.scv.model.SocialApplications;
import com.lorvidex.connectcore.social.SocialNetwork;

import java.util.List;

public class GetUserResponse extends ConnectResponse {

  private String userId;
  private String email;
  private String dateOfBirth;
  private String mobileNumber;
  private String firstName;
  private String lastName;
  private boolean isBlocked;
  private ConsumerAttributes consumerAttributes;
  private Addresses addresses;
  private SocialApplications socialApplications;
  private String socialAvatarURL;
  private Loyalty loyalty;
  private String signupCountry;
  private NewsletterTopics newLetterTopics;
  private String gender;
  private Integer weight;
  private Integer height;

  public String getUserId() {
    return userId;
  }

  public String getEmail() {
    return email;
  }

  public String getDateOfBirth() {
    return dateOfBirth;
  }

  public String getMobileNumber() {
    return mobileNumber;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public boolean isBlocked() {
    return isBlocked;
  }

  public ConsumerAttributes getConsumerAttributes() {
    return consumerAttributes;
  }

  public String getGender() {
    return gender;
  }

  /**
   * A new value affects getSocialAvatarURL only while no URL has been cached yet.
   */
  public void setSocialApplications(SocialApplications socialApplications) {
    this.socialApplications = socialApplications;
  }

  public SocialApplications getSocialApplications() {
    return socialApplications;
  }

  /**
   * Fills socialAvatarURL lazily from the first social application whose source name maps to a
   * SocialNetwork, skipping those that map to null, and caches it in the field. If none matches,
   * the field stays null and the search runs again on the next call.
   */
  public String getSocialAvatarURL() {
    if (this.socialAvatarURL == null) {
      if (this.socialApplications != null && !this.socialApplications.isEmpty()) {
        for (SocialApplication socialApp : this.socialApplications.getApps()) {
          SocialNetwork socialNetwork = SocialNetwork.fromName(socialApp.socialSource);
          if (socialNetwork == null) {
            continue;
          }
          this.socialAvatarURL = socialNetwork.getAvatarUrl(socialApp.socialSubjectId);
          break;
        }
      }
    }
    return this.socialAvatarURL;
  }

  /**
   * Returns null rather than an empty list when no addresses container is present.
   */
  public List<Address> getAddressesList() {
    return addresses != null ? addresses.getAddresses() : null;
  }

  public Loyalty getLoyalty() {
    return loyalty;
  }

  public void setLoyalty(Loyalty loyalty) {
    this.loyalty = loyalty;
  }

  public String getSignupCountry() {
    return signupCountry;
  }

  public NewsletterTopics getNewLetterTopics() {
    return newLetterTopics;
  }

  public void setNewLetterTopics(NewsletterTopics newLetterTopics) {
    this.newLetterTopics = newLetterTopics;
  }

  public Integer getWeight() {
    return weight;
  }

  public Integer getHeight() {
    return height;
  }
}
