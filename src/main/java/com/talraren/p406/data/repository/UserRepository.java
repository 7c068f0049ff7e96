/*
 * Reads and stores users through the Room user DAO, and records the id of each newly inserted user
 * in PreferencesRepository as the current user id.
 */
package com.talraren.p406.data.repository;

import android.content.Context;

import com.talraren.p406.TalrarenApplication;
import com.talraren.p406.data.TalrarenRoomDatabase;
import com.talraren.p406.data.dao.PlantDao;
import com.talraren.p406.data.dao.UserDao;
import com.talraren.p406.data.model.entities.Plant;
import com.talraren.p406.data.model.entities.User;

import java.util.List;

import javax.inject.Inject;

public class UserRepository {

    @Inject
    TalrarenRoomDatabase database;

    @Inject
    PreferencesRepository preferencesRepo;

    private final UserDao userDAO;

    public UserRepository(Context application) {
        ((TalrarenApplication) application.getApplicationContext()).androidInjector().inject(this);
        userDAO = database.userDao();
    }


    public User getUserById(long id) {
        return userDAO.getUserById(id);
    }

    public long insert(User user) {
        long newUserId = userDAO.insert(user);
        preferencesRepo.setUserId(newUserId);
        return newUserId;
    }

    //Insert user with a list of plants associated
    public long insertUserAndPlants(User user, List<Plant> plants) {

        long userId = userDAO.insert(user);

        PlantDao plantDao = database.plantDao();

        //Assigning userId to plant and insert it
        for (Plant plant : plants) {
            // Sets the user id on the caller's Plant objects themselves. An empty list inserts
            // only the user, and its id is still saved.
            plant.setId_user(userId);
            plantDao.insert(plant);
        }

        preferencesRepo.setUserId(userId);

        return userId;
    }
}
