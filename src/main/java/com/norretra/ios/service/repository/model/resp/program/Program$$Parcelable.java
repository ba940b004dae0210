/*
 * Converts a Program to and from an Android Parcel, writing its fields one after another and
 * reading them back in the same order into a new Program. An IdentityCollection shared with the
 * caller, such as Epg$$Parcelable, lets a Program already written in the same parcel be sent only
 * as its id and read back as the same instance. CREATOR creates a fresh collection for each
 * top-level parcel.
 */
package com.norretra.ios.service.repository.model.resp.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.norretra.ios.service.repository.model.resp.BugAdvertisements;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Write order must match read order exactly. Primitive fields have no null marker; isActive, score
 * and id use -1 for null, or 1 followed by the value. The advertisements list uses -1 for null, or
 * its size followed by each advertisement.
 */
public class Program$$Parcelable implements Parcelable
{
  private Program program;

  public Program$$Parcelable(Program program)
  {
    this.program = program;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.program, parcel, flags, new IdentityCollection());
  }

  public static void write(Program program, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A value other than -1 means this Program was already written into the same parcel, so only
    // its id is written and none of its fields.
    int assignedId = identityMap.getKey(program);
    if(assignedId != -1)
    {
      parcel.writeInt(assignedId);
    }
    else
    {
      parcel.writeInt(identityMap.put(program));
      // The primitive boolean becomes 1 or 0, and read treats only 1 as true.
      parcel.writeInt(program.isWatermarkImagePriority() ? 1 : 0);
      parcel.writeString(program.getThumbnail());
      // The dates and liveStreamingId are primitive longs, so an unset value is written as 0 and
      // read back as 0, never as null.
      parcel.writeLong(program.getEndDate());
      parcel.writeString(program.getDefaultThumbnail());
      parcel.writeString(program.getTimeZone());
      parcel.writeString(program.getDescription());
      parcel.writeLong(program.getLiveStreamingId());
      if(program.getIsActive() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(program.getIsActive().booleanValue() ? 1 : 0);
      }
      parcel.writeString(program.getWatermarkText());
      parcel.writeString(program.getAudioPath());
      parcel.writeString(program.getVideoPath());
      if(program.getScore() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(((int) program.getScore().intValue()));
      }
      parcel.writeString(program.getWatermarkThumbnail());
      parcel.writeString(program.getName());
      if(program.getId() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeLong(program.getId().longValue());
      }
      parcel.writeLong(program.getStartDate());
      if(program.getElBugAdvertisements() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        // Each advertisement goes through writeSerializable, so it is stored with Java
        // serialization instead of as a nested Parcelable, and it comes back as a new object that
        // identityMap does not track.
        parcel.writeInt(program.getElBugAdvertisements().size());
        for(BugAdvertisements advertisement : program.getElBugAdvertisements())
        {
          parcel.writeSerializable(advertisement);
        }
      }
    }
  }

  public static final Creator<Program$$Parcelable> CREATOR = new Creator<Program$$Parcelable>(){


      @Override
    public Program$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Program$$Parcelable(Program$$Parcelable.read(parcel, new IdentityCollection()));
    }

      @Override
    public Program$$Parcelable[] newArray(int size)
    {
      return new Program$$Parcelable[size];
    }
  };

  public static Program read(Parcel parcel, IdentityCollection identityMap)
  {
    int id = parcel.readInt();
    if(identityMap.containsKey(id))
    {
      // A reserved id belongs to a Program that is still being built, so reaching it again means a
      // cycle that this reader refuses.
      if(identityMap.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else
      {
        return (Program)identityMap.get(id);
      }
    }
    else
    {
      // The new Program is registered under a reserved key before any field is read, and under the
      // parcel's id after the last one.
      int reservedId = identityMap.reserve();
      Program program = new Program();
      identityMap.put(reservedId, program);
      int watermarkImagePriority = parcel.readInt();
      program.setWatermarkImagePriority(watermarkImagePriority == 1);
      program.setThumbnail(parcel.readString());
      program.setEndDate(parcel.readLong());
      program.setDefaultThumbnail(parcel.readString());
      program.setTimeZone(parcel.readString());
      program.setDescription(parcel.readString());
      program.setLiveStreamingId(parcel.readLong());
      int isActiveFlag = parcel.readInt();
      // Any marker of 0 or more means a value follows: marker -1 gives null, marker 1 then 1 gives
      // true, and marker 1 then 0 gives false.
      program.setIsActive(isActiveFlag >= 0 ? (parcel.readInt() == 1) : null);
      program.setWatermarkText(parcel.readString());
      program.setAudioPath(parcel.readString());
      program.setVideoPath(parcel.readString());
      int scoreFlag = parcel.readInt();
      program.setScore(scoreFlag >= 0 ? parcel.readInt() : null);
      program.setWatermarkThumbnail(parcel.readString());
      program.setName(parcel.readString());
      int idFlag = parcel.readInt();
      program.setId(idFlag >= 0 ? parcel.readLong() : null);
      program.setStartDate(parcel.readLong());
      int advertisementCount = parcel.readInt();
      // For a count of -1 the list stays null and the loop body never runs, so a null list comes
      // back as null; a count of 0 gives an empty list.
      ArrayList<BugAdvertisements> advertisements = advertisementCount < 0 ? null : new ArrayList<BugAdvertisements>();
      for(int index = 0; index < advertisementCount; index++)
      {
        advertisements.add((BugAdvertisements) parcel.readSerializable());
      }
      program.setElBugAdvertisements(advertisements);
      identityMap.put(id, program);
      return program;
    }
  }

  public Program getParcel()
  {
    return this.program;
  }
}
